/*
 * Reads and writes keyed blocks in an Android Parcel, where each block starts with a header of two
 * ints: the block's total length, header included, then its key. On the writing side, beginBlock
 * records each header's offset and fills in the previous block's length once the next block
 * begins. On the reading side, seekKey hops from header to header using those lengths until it
 * reaches the wanted key or passes it in string order. beginSection opens a nested stream over a
 * sub-range of the same parcel that shares the parent's three item maps.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelBlockStream extends ParcelStreamBase {
    public final Parcel parcel;
    /**
     * Parcel offset of each written block's header, keyed by block key, so its length can be
     * patched in later.
     */
    public final SparseIntArray blockOffsets = new SparseIntArray();
    public final String indent;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public int currentKey;
    public int blockKey;

    public ParcelBlockStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelBlockStream(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap defaultItemIndex, ArrayMap itemIndex, ArrayMap nextItemIndex) {
        super(defaultItemIndex, itemIndex, nextItemIndex);
        // -1 means no block has been read or begun yet; since "-1" sorts before the string of any
        // non-negative key, seekKey always reads the first header.
        this.blockKey = this.currentKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override // ParcelStreamBase
    public final ParcelBlockStream beginSection() {
        Parcel p = this.parcel;
        // The child starts at the parcel's current position. It ends at the parent's end if the
        // parent has not advanced, otherwise at the parent's position, which is the start of the
        // parent's next block.
        return new ParcelBlockStream(p, p.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.indent + "  ", this.defaultItemIndex, this.itemIndex, this.nextItemIndex);
    }

    @Override
    public final boolean seekKey(int key) {
        while (this.position < this.endPosition) {
            int current = this.currentKey;
            if (current != key) {
                // Blocks are ordered by the decimal string form of their keys
                if (String.valueOf(current).compareTo(String.valueOf(key)) > 0) {
                    // Seeking 10 while at key 5 stops here because "5" sorts after "10"; position
                    // is left untouched, so a later seek resumes from the same block.
                    break;
                }
                // The header's first int is the block length measured from its start, so position
                // moves to the next block and the parcel is left just past this header, at the
                // block's data.
                this.parcel.setDataPosition(this.position);
                this.position += this.parcel.readInt();
                this.currentKey = this.parcel.readInt();
            } else {
                return true;
            }
        }
        return this.currentKey == key;
    }

    @Override // ParcelStreamBase
    public final void beginBlock(int key) {
        int previousKey = this.blockKey;
        SparseIntArray sparseIntArray = this.blockOffsets;
        Parcel parcel = this.parcel;
        if (previousKey >= 0) {
            // Write the length of the previous block into its header
            int blockStart = sparseIntArray.get(previousKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(blockStart);
            parcel.writeInt(dataPosition - blockStart);
            parcel.setDataPosition(dataPosition);
        }
        this.blockKey = key;
        sparseIntArray.put(key, parcel.dataPosition());
        // Placeholder length, overwritten when the next beginBlock call patches this header.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}

/*
 * An abstract base that keeps three ArrayMaps passed in by the constructor. It declares three
 * steps for subclasses: beginSection returns a stream, seekKey gives a boolean for a key, and
 * beginBlock takes a key.
 */
package app.parcel;

import androidx.collection.ArrayMap;

public abstract class ParcelStreamBase {
    public final ArrayMap defaultItemIndex;
    public final ArrayMap itemIndex;
    public final ArrayMap nextItemIndex;

    public ParcelStreamBase(ArrayMap defaultItemIndex, ArrayMap itemIndex, ArrayMap nextItemIndex) {
        // The maps are stored as given, so every holder of the same map sees the same entries.
        this.defaultItemIndex = defaultItemIndex;
        this.itemIndex = itemIndex;
        this.nextItemIndex = nextItemIndex;
    }

    public abstract ParcelStreamBase beginSection();

    public abstract boolean seekKey(int key);

    public abstract void beginBlock(int key);
}

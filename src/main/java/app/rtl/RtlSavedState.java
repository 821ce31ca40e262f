/*
 * Holds the pager's own saved state plus an int position so both survive a Parcel round trip. The
 * parcel constructor reads the fields in the order writeToParcel writes them: superState first,
 * position second.
 */
package app.rtl;

import app.parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

public final class RtlSavedState implements Parcelable {
    public static final Parcelable.ClassLoaderCreator<RtlSavedState> CREATOR = new SavedStateCreator(2);
    public final int position;
    public final Parcelable superState;

    public RtlSavedState(ViewPager.SavedState state, int position) {
        this.superState = state;
        this.position = position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.position);
    }

    public RtlSavedState(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to this class's loader so readParcelable can still resolve the
        // nested state class.
        if (classLoader == null) {
            classLoader = RtlSavedState.class.getClassLoader();
        }
        this.superState = parcel.readParcelable(classLoader);
        this.position = parcel.readInt();
    }
}

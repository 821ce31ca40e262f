/*
 * Rebuilds RtlSavedState from a parcel. As a ClassLoaderCreator, it can receive the loader the
 * system passes in; the variant without one passes null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.rtl.RtlSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<RtlSavedState> {

    public SavedStateCreator(int kind) {
    }

    @Override
    public RtlSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new RtlSavedState(parcel, classLoader);
    }

    @Override
    public RtlSavedState createFromParcel(Parcel parcel) {
        return new RtlSavedState(parcel, null);
    }

    @Override
    public RtlSavedState[] newArray(int size) {
        // Returns an empty array of the requested size for the parcel framework to fill.
        return new RtlSavedState[size];
    }
}

/*
 * Parcelable creator for Alarm: each parcel is read through Alarm's parcel constructor, and arrays
 * are created at the requested size and filled with nulls.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

class AlarmCreator : Parcelable.Creator<Alarm> {
    override fun createFromParcel(parcel: Parcel): Alarm {
        return Alarm(parcel)
    }

    override fun newArray(size: Int): Array<Alarm?> {
        return arrayOfNulls(size)
    }
}

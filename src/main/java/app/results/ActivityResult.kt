/*
 * Carries an activity's result code and optional Intent as a Parcelable, so the pair can be
 * written to a Parcel and rebuilt from it. toString names the two standard Activity codes and
 * prints any other code as a number.
 */
package app.results

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(
    val resultCode: Int,
    val data: Intent?
) : Parcelable {

    override fun toString(): String =
        "ActivityResult{resultCode=${
            when (resultCode) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> "$resultCode"
            }
        }, data=$data}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 0 or 1 marker goes before the intent. createFromParcel reads the code, then the
        // marker, and reads an Intent only after a 1, so writer and reader must keep this order.
        dest.writeInt(if (data == null) 0 else 1)
        if (data != null) {
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel) =
                ActivityResult(parcel.readInt(), if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }
    }
}

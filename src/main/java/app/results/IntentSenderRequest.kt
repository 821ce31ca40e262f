/*
 * Carries an IntentSender, an optional fill-in Intent and two flag ints through a Parcel, one
 * field at a time in declaration order.
 */
package app.results

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in the order createFromParcel reads them back. The fill-in intent may
        // be null, but the sender is read back with !!, so it must not come back null.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = object : Parcelable.Creator<IntentSenderRequest> {
            override fun createFromParcel(parcel: Parcel) = IntentSenderRequest(
                parcel.readParcelable(IntentSender::class.java.classLoader)!!,
                parcel.readParcelable(Intent::class.java.classLoader), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<IntentSenderRequest>(size)
        }
    }
}

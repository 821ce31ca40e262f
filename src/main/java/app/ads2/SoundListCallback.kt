/*
 * Acts as a one-argument Kotlin function for SelectAlarmSoundActivity. Index 0 stores the passed
 * AlarmSound as the current selection, and any other index replaces soundsList with the passed
 * list and refreshes the adapter.
 */
package app.ads2

import models.AlarmSound
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SelectAlarmSoundActivity

import kotlin.jvm.internal.Lambda

import java.util.ArrayList

class SoundListCallback(@JvmField val activity: SelectAlarmSoundActivity, @JvmField val index: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {

        when (index) {

            0 -> {
                val sound = value as AlarmSound
                activity.selectedSound = sound
            }

            else -> {
                val alarms = value as ArrayList<AlarmSound>
                // Clearing first makes the list mirror the new result exactly, with no leftover or
                // duplicate entries.
                activity.soundsList.clear()
                activity.soundsList.addAll(alarms)
                activity.adapter.refresh()
            }
        }
        return Unit

    }

}

/*
 * Handles the back and confirm buttons of SelectAlarmSoundActivity. Action 0 goes back, and any
 * other action returns the sound held in selectedSound to the calling activity.
 */
package app.ads2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import app.alarm.list.SoundAdapter
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SelectAlarmSoundActivity

class SoundSelectClickListener(
    @JvmField val activity: SelectAlarmSoundActivity,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                activity.selectedSound?.let { selected ->
                    SoundAdapter.player?.stop()
                    val resultIntent = Intent().apply {
                        putExtra("selectedSound", selected)
                    }
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                } ?: run {
                    // With nothing selected, the activity stays open and no result is set.
                    Toast.makeText(activity, "No sound selected", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

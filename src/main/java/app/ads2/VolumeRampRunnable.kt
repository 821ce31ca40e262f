/*
 * Raises the alarm stream volume step by step. Each run adds 0.1 to currentVolume, caps it at
 * maxVolume, sets the stream and posts a new instance on the activity's volumeHandler 300 ms
 * later. The mode picks which activity class supplies audioManager and volumeHandler, and each
 * reposted step keeps the same mode.
 */
package app.ads2

import android.media.AudioManager
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import android.app.Activity

/** Volume-ramp step. mode 0 -> AlarmPreviewActivity; any other mode -> AlarmPreviewActivity11. */
class VolumeRampRunnable(
    val currentVolume: Float,
    val maxVolume: Float,
    val activity: Activity,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val previewActivity = activity as AlarmPreviewActivity
                // setStreamVolume gets volume.toInt(), which truncates, so about ten 0.1 steps
                // (roughly 3 seconds) pass before the stream index rises by one.
                val volume = (currentVolume + 0.1f).let { if (it > maxVolume) maxVolume else it }
                // A null audioManager skips the volume change, but the next step is still posted.
                previewActivity.audioManager?.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    volume.toInt(),
                    0,
                )
                previewActivity.volumeHandler.postDelayed(
                    VolumeRampRunnable(volume, maxVolume, previewActivity, 0),
                    300L,
                )
            }

            else -> {
                val previewActivity = activity as AlarmPreviewActivity11
                val volume = (currentVolume + 0.1f).let { if (it > maxVolume) maxVolume else it }
                previewActivity.audioManager?.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    volume.toInt(),
                    0,
                )
                previewActivity.volumeHandler.postDelayed(
                    VolumeRampRunnable(volume, maxVolume, previewActivity, 1),
                    300L,
                )
            }
        }
    }
}

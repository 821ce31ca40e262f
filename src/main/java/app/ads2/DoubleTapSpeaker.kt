/*
 * Speaks the current time aloud when a clock screen is double-tapped. The kind fixed at
 * construction decides what the untyped host is cast to: 0 the digital preview activity, 1
 * MainActivity3, 2 the night preview, and anything else a wallpaper engine. A host of another type
 * fails with a ClassCastException. Each branch speaks only when its talking option is on.
 */
package app.ads2

import android.speech.tts.TextToSpeech
import android.view.GestureDetector
import android.view.MotionEvent
import app.wallpaper.ClockWallpaperEngine
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DoubleTapSpeaker(
    private val host: Any,
    private val kind: Int
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val activity = host as Digital_Preview_Activity
                if (activity.talkingVisible) {
                    // Pages 1, 2, 3, 4 and 9 add the AM/PM marker. Every other page speaks a bare
                    // 12-hour hh:mm, so 15:05 is read as 03:05.
                    val pattern =
                        if (activity.pageIndex == 1 || activity.pageIndex == 2 || activity.pageIndex == 3 || activity.pageIndex == 4 || activity.pageIndex == 9) {
                            "hh:mm a"
                        } else {
                            "hh:mm"
                        }
                    val currentTime = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
                    // QUEUE_FLUSH drops any speech still queued, so rapid double taps do not pile
                    // up. If the speech engine is null, nothing is said.
                    activity.tts?.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }

            1 -> {
                val activity = host as MainActivity3
                if (activity.talkingVisible) {
                    val pattern =
                        if (activity.pageIndex == 1 || activity.pageIndex == 2 || activity.pageIndex == 3 || activity.pageIndex == 4 || activity.pageIndex == 9) {
                            "hh:mm a"
                        } else {
                            "hh:mm"
                        }
                    val currentTime = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
                    activity.textToSpeech.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }

            2 -> {
                val activity = host as Night_Preview_Activity
                if (activity.talkingVisible) {
                    val pattern =
                        if (activity.pageIndex == 1 || activity.pageIndex == 2 || activity.pageIndex == 3 || activity.pageIndex == 4 || activity.pageIndex == 9) {
                            "hh:mm a"
                        } else {
                            "hh:mm"
                        }
                    val currentTime = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
                    activity.textToSpeech?.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }

            else -> {
                val engine = host as ClockWallpaperEngine
                // In this branch the page comes from the service and the talking flag from stored
                // preferences, with the flag on when it was never saved.
                val styleIndex = engine.service.pageIndex
                // Reading a lateinit property of the engine or service before it has been assigned
                // throws UninitializedPropertyAccessException. The tap is then silently ignored.
                try {
                    if (engine.service.preferenceStore.prefs.getBoolean("IS_TALKING_VISIBLE", true)) {
                        val currentTime =
                            SimpleDateFormat(engine.getTimeFormat(styleIndex), Locale.getDefault()).format(
                                Date()
                            )
                        engine.tts.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null, null)
                    }
                } catch (ignored: UninitializedPropertyAccessException) {
                }
            }
        }
        // The parent implementation returns false, so the double tap is reported as not consumed.
        return super.onDoubleTap(event)
    }
}

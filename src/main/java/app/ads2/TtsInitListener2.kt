/*
 * Sets the device's default locale as the speech language once a text-to-speech engine finishes
 * starting. Kind 0 targets the digital preview activity, 1 the night preview, and any other kind a
 * wallpaper engine. A failed start leaves the language untouched.
 */
package app.ads2

import android.speech.tts.TextToSpeech
import app.wallpaper.WallpaperEngine
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import java.util.Locale

class TtsInitListener2(
    private val target: Any,
    private val kind: Int
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        when (kind) {
            0 -> {
                val activity = target as Digital_Preview_Activity
                if (status == TextToSpeech.SUCCESS) {
                    // The safe call skips a null engine reference, while the wallpaper branch
                    // below has no such guard.
                    activity.tts?.language = Locale.getDefault()
                }
            }

            1 -> {
                val activity = target as Night_Preview_Activity
                if (status == TextToSpeech.SUCCESS) {
                    activity.textToSpeech?.language = Locale.getDefault()
                }
            }

            else -> {
                val engine = target as WallpaperEngine
                if (status == TextToSpeech.SUCCESS) {
                    engine.textToSpeech.language = Locale.getDefault()
                }
            }
        }
    }
}

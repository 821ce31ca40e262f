/*
 * Speaks the current time aloud when the wallpaper is double-tapped, if the talking preference is
 * on. The engine supplies the preferences, the time pattern for the service's current page and the
 * text-to-speech instance. The engine hands this listener to its GestureDetector, which receives
 * the wallpaper's touch events.
 */
package app.wallpaper

import android.speech.tts.TextToSpeech
import android.view.GestureDetector
import android.view.MotionEvent
import com.belmera.digitalclock.livewallpaer.alarmclock.services.CustomWallpaperService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DoubleTapListener(
    val engine: WallpaperEngine,
    val service : CustomWallpaperService) :GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            try {
                // Defaults to true, so speech stays on until the flag is stored as false.
                if(engine.service.sharedPrefs.prefs.getBoolean("IS_TALKING_VISIBLE",true)) {
                    val formattedTime = engine.getTimeFormat(service.pageIndex)
                    val currentTime = SimpleDateFormat(formattedTime, Locale.getDefault()).format(Date())
                    engine.textToSpeech.speak("${currentTime}", TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }catch (e: UninitializedPropertyAccessException){
                // Preferences or text-to-speech not set up yet
            }
            return super.onDoubleTap(e)
        }
    }

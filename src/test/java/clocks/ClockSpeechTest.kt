package clocks

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ads2.DoubleTapSpeaker
import app.ads2.PreferenceStore
import app.wallpaper.WallpaperEngine
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.services.CustomWallpaperService
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TriangularClockWallpaperService
import app.wallpaper.ClockWallpaperEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live wallpapers follow the stored prefs; a double tap speaks the time in the page's pattern. */
@RunWith(RobolectricTestRunner::class)
class ClockSpeechTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPreferences", 0)
    private val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)

    @Test
    fun digitalEngineFormatsFromPrefs() {
        prefs.edit().putString("TIME_FORMAT", "24 Hours").putBoolean("IS_DATE_VISIBLE", false).commit()
        val service = Robolectric.setupService(CustomWallpaperService::class.java)
        service.sharedPrefs = PreferenceStore(service, 1)
        val engine = service.onCreateEngine() as WallpaperEngine
        assertEquals("HH:mm a", engine.getTimeFormat(2))
        assertEquals("HH:mm", engine.getTimeFormat(5))
        val (time, date, day, ampm) = List(4) { TextView(app) }
        engine.updateDateTime(time, date, day, ampm, 2)
        assertTrue(time.text.matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(ampm.text.matches(Regex("AM|PM")))
        assertEquals(View.GONE, date.visibility)
        prefs.edit().putString("TIME_FORMAT", "12 Hours").commit()
        assertEquals("hh:mma", engine.getTimeFormat(1))
    }

    @Test
    fun analogEngineSpeaksStoredPattern() {
        prefs.edit().putString("TIME_FORMAT", "24 Hours").commit()
        val service = Robolectric.setupService(TriangularClockWallpaperService::class.java)
        service.preferenceStore = PreferenceStore(service, 1)
        service.pageIndex = 1
        val engine = service.onCreateEngine() as ClockWallpaperEngine
        engine.tts = android.speech.tts.TextToSpeech(app) {}
        DoubleTapSpeaker(engine, 3).onDoubleTap(tap)
        assertTrue(shadowOf(engine.tts).lastSpokenText.matches(Regex("\\d\\d:\\d\\d(AM|PM|am|pm)")))
        prefs.edit().putBoolean("IS_TALKING_VISIBLE", false).commit()
        engine.tts = android.speech.tts.TextToSpeech(app) {}
        DoubleTapSpeaker(engine, 3).onDoubleTap(tap)
        assertEquals(null, shadowOf(engine.tts).lastSpokenText)
    }

    @Test
    fun previewSpeaksTwelveHourTimeWithMarkerOnlyOnMarkerPages() {
        fun spoken(page: Int): String {
            val intent = Intent(app, Digital_Preview_Activity::class.java).putExtra("PAGE_INDEX", page)
            val activity = Robolectric.buildActivity(Digital_Preview_Activity::class.java, intent).setup().get()
            DoubleTapSpeaker(activity, 0).onDoubleTap(tap)
            return shadowOf(activity.tts).lastSpokenText
        }
        assertTrue(spoken(4).matches(Regex("(0[1-9]|1[0-2]):\\d\\d (AM|PM|am|pm)")))
        assertTrue(spoken(6).matches(Regex("(0[1-9]|1[0-2]):\\d\\d")))
    }
}

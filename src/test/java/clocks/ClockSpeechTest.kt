/*
 * Checks the clock wallpaper engines and preview screens against stored preferences and speech.
 * Wallpaper services are set up through Robolectric and given a PreferenceStore, while the tests
 * write to the MyPreferences store. Their engines are asked for time patterns or made to speak
 * through DoubleTapSpeaker, and shadow TextToSpeech objects record what was said. The last test
 * runs each preview screen's lifecycle to tie its speech engine and ticker to the screen.
 */
package clocks

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ads2.DoubleTapSpeaker
import app.ads2.PreferenceStore
import app.wallpaper.WallpaperEngine
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.services.CustomWallpaperService
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TriangularClockWallpaperService
import app.wallpaper.ClockWallpaperEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The live wallpapers follow the stored prefs; a double tap speaks the time in the page's pattern. */
@RunWith(RobolectricTestRunner::class)
class ClockSpeechTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPreferences", 0)
    /**
     * One ACTION_UP event at the origin is reused as the argument to every onDoubleTap call.
     */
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
        // Filled with argument 2, the views split the result: time holds only hours and minutes,
        // ampm holds the marker, and the date view is hidden because IS_DATE_VISIBLE was stored
        // false.
        engine.updateDateTime(time, date, day, ampm, 2)
        assertTrue(time.text.matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(ampm.text.matches(Regex("AM|PM")))
        assertEquals(View.GONE, date.visibility)
        // The same engine is queried again after the pref changes, so the 12-hour pattern shows it
        // reads TIME_FORMAT per call rather than once at creation.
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
        // A new TextToSpeech is assigned so its shadow starts with no spoken text, and the check
        // below sees only this double tap.
        engine.tts = android.speech.tts.TextToSpeech(app) {}
        DoubleTapSpeaker(engine, 3).onDoubleTap(tap)
        assertTrue(shadowOf(engine.tts).lastSpokenText.matches(Regex("\\d\\d:\\d\\d(AM|PM|am|pm)")))
        prefs.edit().putBoolean("IS_TALKING_VISIBLE", false).commit()
        // Another fresh engine is needed here: reusing the first would keep its earlier text, and
        // the null check could not show that speaking was skipped.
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
        // The hour must read 01 to 12 on both pages; page 4 adds a space and the marker, while
        // page 6 has nothing after the minutes.
        assertTrue(spoken(4).matches(Regex("(0[1-9]|1[0-2]):\\d\\d (AM|PM|am|pm)")))
        assertTrue(spoken(6).matches(Regex("(0[1-9]|1[0-2]):\\d\\d")))
    }

    /** Each clock screen keeps one speech engine while open; closing it shuts that down and stops the ticker. */
    @Test
    fun clockScreensKeepOneSpeechEngineAndReleaseItWithTheTicker() {
        // kind is handed to DoubleTapSpeaker, tts reads the screen's speech engine, and ticking
        // reports whether the page-4 runnable is still queued on the screen's handler.
        fun <T : Activity> check(cls: Class<T>, kind: Int, tts: (T) -> TextToSpeech?, ticking: (T) -> Boolean) {
            val controller = Robolectric.buildActivity(cls, Intent(app, cls).putExtra("PAGE_INDEX", 4)).setup()
            val engine = tts(controller.get())!!
            // Three seconds of main-looper time let the ticker run; getting the same instance
            // afterwards shows that ticking does not replace the speech engine.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertSame(cls.simpleName, engine, tts(controller.get()))
            DoubleTapSpeaker(controller.get(), kind).onDoubleTap(tap)
            assertTrue(shadowOf(engine).lastSpokenText.isNotEmpty())
            controller.pause().stop().destroy()
            assertTrue(shadowOf(engine).isShutdown)
            assertFalse(ticking(controller.get()))
        }
        check(Digital_Preview_Activity::class.java, 0, { it.tts }) { it.mainHandler.hasCallbacks(it.pendingUpdates[4]!!) }
        check(Night_Preview_Activity::class.java, 2, { it.textToSpeech }) { it.mainHandler.hasCallbacks(it.pageRunnables[4]!!) }
        check(MainActivity3::class.java, 1, { it.textToSpeech }) { it.handler.hasCallbacks(it.tickers[4] as Runnable) }
    }
}

/*
 * Draws the live wallpaper into an in-memory bitmap under Robolectric and checks its pixels.
 * drawOnFrame makes the engine's surface holder hand out a canvas on that bitmap. drawWallpaper
 * then runs the engine through create and surface change. Before drawing, the stored page and
 * background are set either in preferences or through MainActivity3.
 */
package app.wallpaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.Surface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TriangularClockWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The analog live wallpaper frame: the clock face centred, the background the user chose last. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WallpaperFrameTest {
    /**
     * 1080 by 1920 matches the configured screen: 360 by 640 dp at xxhdpi, three pixels per dp.
     */
    private val frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)

    /** Hands the engine's surface holder a canvas on [frame] (Robolectric has no real surface). */
    private fun drawOnFrame(engine: WallpaperService.Engine) {
        // Sets the engine's private mDrawingAllowed flag and then the holder's private mSurface by
        // reflection; mSurface is declared on the holder's superclass.
        WallpaperService.Engine::class.java.getDeclaredField("mDrawingAllowed").apply { isAccessible = true }.setBoolean(engine, true)
        val holderClass = engine.surfaceHolder.javaClass.superclass
        holderClass.getDeclaredField("mSurface").apply { isAccessible = true }.set(engine.surfaceHolder, object : Surface() {
            // Every lockCanvas returns a canvas on frame, and posting does nothing, so the drawn
            // pixels stay in the bitmap.
            override fun lockCanvas(dirty: Rect?) = Canvas(frame)
            override fun unlockCanvasAndPost(canvas: Canvas) {}
        })
    }

    private fun drawWallpaper() {
        val engine = Robolectric.setupService(TriangularClockWallpaperService::class.java).onCreateEngine() as ClockWallpaperEngine
        drawOnFrame(engine)
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceChanged(engine.surfaceHolder, 0, 1080, 1920)
    }

    @Test
    fun analogFaceIsCentred() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).edit()
            .putInt("PAGE_INDEX", 2).putInt("colorbg", Color.BLUE).commit()
        drawWallpaper()
        val pixels = IntArray(1080 * 1920).also { frame.getPixels(it, 0, 1080, 0, 0, 1080, 1920) }
        // Collects the columns of every pixel that isn't background blue, that is, the face. Its
        // outermost columns average to its centre: 240 and 840 give 540, within 10 px.
        val columns = pixels.indices.filter { pixels[it] != Color.BLUE }.map { it % 1080 }
        assertEquals(540f, (columns.min() + columns.max()) / 2f, 10f)
    }

    /** Analog page: background colour blue, then picture b4, then Apply; the wallpaper draws b4. */
    @Test
    fun analogPictureChosenAfterAColourIsDrawn() {
        ShadowSettings.setCanDrawOverlays(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity3::class.java).putExtra("PAGE_INDEX", 2)
        val activity = Robolectric.buildActivity(MainActivity3::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.bottomTabRight).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.color22).performClick()
        activity.findViewById<RecyclerView>(R.id.optionsRecycler).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        activity.findViewById<View>(R.id.bottomTab).performClick()
        drawWallpaper()
        // Pixel (1, 1) sits in the corner, away from the face, so it shows the background, which
        // must be the picture's colour rather than the blue chosen first.
        assertEquals(0xFFE65100.toInt(), frame.getPixel(1, 1))
    }
}

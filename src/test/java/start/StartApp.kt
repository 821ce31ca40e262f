/*
 * Each screen is built from the intent the previous one started and idled for 10 s so timers and
 * posted work can run. It is then drawn from its decor view into an ARGB bitmap using native
 * graphics and written out as a PNG. The chain stops when a screen starts nothing or after 12
 * screens.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: launches the manifest's launcher activity (the application is created first),
 * follows every screen the app opens by itself until one waits for the user, and saves each one
 * as target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates no providers from the manifest; this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // Old screenshots are removed first, so the folder holds only this run's screens.
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // The cap of 12 stops two screens that start each other from looping forever.
        while (intent != null && step < 12) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Ten seconds covers delays such as the splash's 4 s timer before the next start is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val root = activity.window.decorView
            // createBitmap rejects a zero width or height, so a view that was never laid out is
            // drawn into a 1 by 1 bitmap.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // %02d pads the step to two digits, so step 3 of an activity Foo gives 03-Foo.png and
            // names sort in the order screens appeared.
            val png = File(out, "%02d-%s.png".format(++step, type.simpleName))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("StartApp: $png")
            intent = shadowOf(activity).nextStartedActivity
        }
        println("StartApp: the last screen waits for the user")
    }
}

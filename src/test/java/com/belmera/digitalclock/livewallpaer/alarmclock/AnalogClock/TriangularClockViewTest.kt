/*
 * Draws TriangularClockView into a 1080 by 700 bitmap and samples pixels at the hour, minute and
 * second angles, comparing them with the expected hand colours. Samples that another hand could
 * cover are skipped.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TriangularClockViewTest {

    // Colour 120 px out from the face centre (540, 345) at the given clock angle.
    private fun Bitmap.at(degrees: Float): Int {
        val rad = Math.toRadians(degrees.toDouble())
        // Clock angles run clockwise from twelve and screen y grows downward, hence sin for x and
        // minus cos for y: 90 degrees samples (660, 345).
        return getPixel((540 + 120 * sin(rad)).toInt(), (345 - 120 * cos(rad)).toInt())
    }

    // True when clock angles a and b are 20 degrees or more apart: neither hand covers the other's sample.
    private fun apart(a: Float, b: Float) = ((a - b) % 360 + 360) % 360 in 20f..340f

    @Test
    fun handsPointAtTheCurrentTime() {
        val view = TriangularClockView(RuntimeEnvironment.getApplication())
        var bitmap: Bitmap
        var before: Calendar
        // Redraws until the second is unchanged between reading the calendar and finishing the
        // draw, so the angles match the drawn hands.
        do {
            before = Calendar.getInstance()
            bitmap = Bitmap.createBitmap(1080, 700, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        } while (Calendar.getInstance().get(Calendar.SECOND) != before.get(Calendar.SECOND))
        val minute = before.get(Calendar.MINUTE)
        // HOUR runs 0 to 11; each hour is 30 degrees and each minute adds half a degree, so 3:30
        // gives 90 + 15 = 105.
        val hourAngle = before.get(Calendar.HOUR) * 30 + minute / 2f
        val minuteAngle = minute * 6f
        val secondAngle = before.get(Calendar.SECOND) * 6f

        assertEquals(0xFFFF1744.toInt(), bitmap.at(secondAngle))
        // For apart, a = 10 and b = 350 give (-340 + 360) % 360 = 20, inside the range; a = 5 and
        // b = 355 give 10, outside.
        if (apart(minuteAngle, secondAngle)) assertEquals(0xFF40C4FF.toInt(), bitmap.at(minuteAngle))
        if (listOf(minuteAngle, secondAngle).all { apart(it, hourAngle) && apart(it, hourAngle + 180) }) {
            assertEquals(0xFFFFFFFF.toInt(), bitmap.at(hourAngle))
            assertEquals(0xFF303038.toInt(), bitmap.at(hourAngle + 180))
        }
    }
}

/*
 * Draws a digital clock live wallpaper onto its surface and keeps it refreshed. drawFrame reads
 * the page index, background and colours from the service's preferences and paints the background.
 * It then inflates the clock layout for that page, fills its text views through updateDateTime and
 * draws the laid-out view onto the locked canvas. getTimeFormat turns the page index and the
 * stored hour mode into a SimpleDateFormat pattern, which the double-tap speech also uses.
 * onCreate sets up the preferences store, text-to-speech and gesture detector that the other
 * methods read. The redraw task is posted to the handler while the wallpaper is visible and
 * removed when it is hidden or destroyed.
 */
package app.wallpaper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.widget.TextView
import app.ads2.PreferenceStore
import app.ads2.TtsInitListener2
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.services.CustomWallpaperService
import com.google.android.gms.internal.ads.WallpaperRedrawTask
import androidx.core.content.res.ResourcesCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WallpaperEngine(val service: CustomWallpaperService) : EngineBase(service) {
    // Tts
    lateinit var textToSpeech: TextToSpeech
    /**
     * Set in onCreate; a touch event arriving before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var gestureDetector: GestureDetector
    val handler = Handler()
    val paint = Paint()
    /**
     * Surface size in pixels, zero until onSurfaceChanged stores it; drawFrame bounds the
     * background and lays out the clock view with it.
     */
    var width = 0
    var height = 0
    /**
     * These views belong to the most recently inflated layout and are replaced on each drawFrame
     * that obtains a canvas.
     */
    var timeView: TextView? = null
    var dateView: TextView? = null
    var dayView: TextView? = null
    var amPmView: TextView? = null
    /**
     * This is the only runnable the engine posts to handler, and every start or stop of redrawing
     * goes through it.
     */
    val redrawTask = WallpaperRedrawTask(this, 11,service)

    /**
     * Renders one full frame. Because the layout is inflated and measured again on every call, a
     * preference change shows on the next frame. Whenever lockCanvas returned a canvas, the
     * finally block unlocks and posts it, even if drawing threw, so the surface is not left
     * locked.
     */
    fun drawFrame() {
        Log.d("NEMISHHA", "44444 ===== ")
        val holder = this.surfaceHolder
        var canvas: Canvas? = null
        try {
            // lockCanvas can return null, for example when the surface is not ready; then nothing
            // is drawn or posted.
            canvas = holder.lockCanvas()
            if (canvas != null) {
                // The page index selects the clock design
                service.pageIndex = service.sharedPrefs.prefs.getInt("PAGE_INDEX", 0) // Defaults to 0

                // A stored resource id of 0 selects the plain background in the else branch below.
                val savedResId = service.sharedPrefs.prefs.getInt("BACKGROUND_RES_ID", R.drawable.background)
                Log.d("VANUUUU", "drawFrame: ---${savedResId}")
                // Any stored colour other than black or light grey is painted as a solid fill in
                // place of the drawable. Black, which is the default, and light grey show the
                // drawable stretched to the surface size.
                val bgColor = service.sharedPrefs.prefs.getInt("colorbg", Color.BLACK)

                // Initialize the drawable based on the conditions

                var drawable = if (savedResId != 0) {
                    service.resources.getDrawable(savedResId, null)
                } else {
                    service.resources.getDrawable(R.drawable.background, null)
                    // The else branch takes the value of its last expression, so bg_plain is the
                    // drawable used when the stored id is 0.
                    service.resources.getDrawable(R.drawable.bg_plain, null)
                }

                // Apply background color or the drawable to the canvas
                if (bgColor != Color.BLACK && bgColor != Color.LTGRAY) {
                    canvas.drawColor(bgColor)
                } else {
                    drawable!!.setBounds(0, 0, width, height)
                    drawable.draw(canvas)
                }

                // Inflate the layout and draw it onto the canvas
                val inflater = LayoutInflater.from(service)
                // Pages 0 to 9 each have their own layout; any other index, for example 12, falls
                // back to layout 0.
                val mainLayout =
                    when (service.pageIndex) {
                        0 -> inflater.inflate(R.layout.digital_clock_layout_0, null)
                        1 -> inflater.inflate(R.layout.digital_clock_layout_1, null)
                        2 -> inflater.inflate(R.layout.digital_clock_layout_2, null)
                        3 -> inflater.inflate(R.layout.digital_clock_layout_3, null)
                        4 -> inflater.inflate(R.layout.digital_clock_layout_4, null)
                        5 -> inflater.inflate(R.layout.digital_clock_layout_5, null)
                        6 -> inflater.inflate(R.layout.digital_clock_layout_6, null)
                        7 -> inflater.inflate(R.layout.digital_clock_layout_7, null)
                        8 -> inflater.inflate(R.layout.digital_clock_layout_8, null)
                        9 -> inflater.inflate(R.layout.digital_clock_layout_9, null)
                        else -> inflater.inflate(R.layout.digital_clock_layout_0, null)
                    }

                // A layout without one of these ids yields null, and updateDateTime skips that
                // view through its safe calls.
                timeView = mainLayout.findViewById<TextView>(R.id.timeTextView)
                dateView = mainLayout.findViewById<TextView>(R.id.tvDate)
                dayView = mainLayout.findViewById<TextView>(R.id.tvDay)
                amPmView = mainLayout.findViewById<TextView>(R.id.amPmTextView)
                updateDateTime(
                    timeView,
                    dateView,
                    dayView,
                    amPmView,
                    service.pageIndex
                ) // Pass amPmView as well

                // The inflated view has no parent, so it has to be measured with EXACTLY specs and
                // laid out at the surface size by hand before draw can render it full size.
                mainLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                mainLayout.layout(0, 0, width, height)
                mainLayout.draw(canvas)
            }
        } catch (e: Exception) {
            // Drawing errors are logged and the frame is dropped; the finally block still posts
            // the canvas.
            Log.e("CustomWallpaperService", "drawFrame error: ${e.localizedMessage}", e)
        } finally {
            if (canvas != null) {
                try {
                    holder.unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    Log.e("CustomWallpaperService", "unlockCanvasAndPost error: ${e.localizedMessage}", e)
                }
            }
        }
    }
    // Helper function to map the hour mode and design to a SimpleDateFormat pattern
    fun getTimeFormat(type: Int): String {
        // type is the page index. Pages 2, 3, 4 and 9 put a space before the am/pm marker so that
        // updateDateTime can split it off, page 1 attaches the marker directly to the minutes, and
        // other pages show no marker. Example: page 3 in 12-hour mode at 14:05 gives 02:05 PM in
        // an English locale.
        val pattern12 = when (type) {
            0 -> "hh:mm "
            1 -> "hh:mma"
            2, 3, 4, 9 -> "hh:mm a"
            else -> "hh:mm"
        }
        // The 24-hour patterns keep the marker for pages 1, 2, 3, 4 and 9, so 14:05 on page 2
        // reads 14:05 PM.
        val pattern24 = when (type) {
            1 -> "HH:mma"
            2, 3, 4, 9 -> "HH:mm a"
            else -> "HH:mm"
        }

        // Only the exact strings 12 Hours and 24 Hours select a page pattern. The default, a
        // missing key or any other value returns hh:mm a, whatever the page.
        val hourMode = service.sharedPrefs.prefs.getString("TIME_FORMAT", "hh:mm a")
        Log.d("DRUUU33", "getDefaultTimeFormat: ${hourMode}" )

        return when (hourMode) {
               "12 Hours"-> {
                   pattern12
               }
            "24 Hours" -> {
                pattern24
            }
            else -> {
                "hh:mm a"
            }
        }

    }


    /**
     * Fills the given views from the stored colour, font and date format and from the current
     * time, with option as the page index. Every view may be null and is written through safe
     * calls. Any exception, such as an invalid stored date pattern, is logged, and the views keep
     * whatever was already applied.
     */
    fun updateDateTime(
        timeView: TextView?,
        dateView: TextView?,
        dayView: TextView?,
        amPmView: TextView?, option: Int
    ) {
        try {
            Log.d("NIMUUUU333", "updateDateTime: 0---try--")
            val colorCode = service.sharedPrefs.prefs.getInt("colorCode", Color.WHITE)
            timeView?.setTextColor(colorCode)
            dateView?.setTextColor(colorCode)
            dayView?.setTextColor(colorCode)
            amPmView?.setTextColor(colorCode)

            val fontRes =
                service.sharedPrefs.prefs.getInt("DATE_FONT_TYPE", R.font.abeezee)
            Log.d("NIUUUU", "updateDateTime: ---------$fontRes")


            // The stored value is a font resource id, and only the date view receives this
            // typeface.
            val typeface = ResourcesCompat.getFont(service, fontRes)

            dateView?.setTypeface(typeface)


            // Get the time format based on the selected option
            val timeFormat = getTimeFormat(option)
            val dateFormat = service.sharedPrefs.prefs.getString("DATE_FORMAT", "EEEE, dd MMMM")
            Log.d("NIKUUU88", "updateDateTime: =====${dateFormat}")
            Log.d("NIKUUU88", "updateDateTime: =====${timeFormat}")



            Log.d("NIMUUUU34", "updateDateTime: getdate---${dateFormat}")

            // Format the current time and date
            var currentTime =
                SimpleDateFormat(timeFormat, Locale.getDefault()).format(Date())
            val currentDate =
                SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date())
            var currentDay =
                SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
            // On page 1 the marker is attached to the minutes, so it is upper-cased in place:
            // 02:05pm becomes 02:05PM in locales that use lowercase markers.
            if (option == 1) {
                currentTime = currentTime.replace("am", "AM")
                currentTime = currentTime.replace("pm", "PM")
            }
            // Set date, day, and time values
            if (option == 2 || option == 3 || option == 4 || option == 9) {
                // Splitting 02:05 PM on the space gives two parts, and the marker goes to its own
                // view. Any other count, as with a marker that itself contains a space, puts the
                // whole string in the time view and clears the marker view.
                val timeParts =
                    currentTime.split(" ")
                if (timeParts.size == 2) {
                    timeView?.text = timeParts[0]
                    var amPmText = timeParts[1]
                    amPmText = amPmText.replace("am", "AM")
                    amPmText = amPmText.replace("pm", "PM")
                    amPmView?.text = amPmText
                } else {
                    timeView?.text = currentTime
                    amPmView?.text = "" // Empty if no AM/PM is present
                }
            } else {
                // On the other pages any marker stays inside the time text, and the separate
                // marker view is blanked.
                timeView?.text = currentTime
                amPmView?.text = "" 
            }
            dateView?.text = currentDate
            // Only page 1 shows the weekday in capitals.
            if (option == 1) currentDay = currentDay.uppercase(Locale.getDefault())
            dayView?.text = currentDay
            val getdateshow = service.sharedPrefs.prefs.getBoolean("IS_DATE_VISIBLE", true)
            dateView?.setVisibility(if (getdateshow) View.VISIBLE else View.GONE)
            val getdayshow = service.sharedPrefs.prefs.getBoolean("IS_DAY_VISIBLE", true)
            // Pages 0, 2, 3 and 4 hide the day view regardless of the preference; on other pages
            // it follows IS_DAY_VISIBLE, which defaults to true.
            dayView?.setVisibility(if ((listOf(0, 2, 3, 4).contains(option) || !getdayshow)) View.GONE else View.VISIBLE)
            Log.d("NIMUUUU333", "updateDateTime: getdateshow-----${getdateshow}")
        } catch (e: Exception) {
            Log.e("NIMUUUU333", "Error updating date and time: ${e.message}", e)
        }
    }

    // onCreate: Set up paint, preferences, text-to-speech and gestures
    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)
        Log.d("NEMISHHA", "1111111 ========== ")
        paint.isAntiAlias = true
        paint.color = service.getColor(R.color.clock_paint)
        paint.textSize = service.resources.getDimension(R.dimen.clock_text_size)
        handler.post(redrawTask)
        // drawFrame, getTimeFormat, updateDateTime and DoubleTapListener all read preferences
        // through this store.
        service.sharedPrefs =  PreferenceStore(service, 1)

        // The init listener receives this engine. Double-tap speech is requested on this instance,
        // and onDestroy stops and shuts it down.
        textToSpeech =
            TextToSpeech(service, TtsInitListener2(this, 2))

        gestureDetector = GestureDetector(service, DoubleTapListener(this,service))
        handler.post(redrawTask)
    }

    // onDestroy: Release resources
    override fun onDestroy() {
        super.onDestroy()
        // Removing pending callbacks stops further scheduled redraws once the engine is destroyed.
        handler.removeCallbacks(redrawTask)
        textToSpeech.stop()
        textToSpeech.shutdown()
    }

    // onSurfaceChanged: Store the new size and redraw
    override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        super.onSurfaceChanged(holder, format, width, height)
        Log.d("NEMISHHA", "222222 ========")
        this.width = width
        this.height = height
        drawFrame()
    }

    // onTouchEvent: Pass touch events to the gesture detector
    override fun onTouchEvent(event: MotionEvent) {
        // Only double taps are acted on, because DoubleTapListener overrides only onDoubleTap.
        gestureDetector.onTouchEvent(event)
    }

    // onVisibilityChanged: Start redrawing when visible, stop when hidden
    override fun onVisibilityChanged(visible: Boolean) {
        Log.d("NEMISHHA", "333333 =======")
        // Becoming visible posts the redraw task again; hiding removes any pending run of it.
        if (visible) {
            Log.d("NEMISHHA", "333333 ====ifffffffffff===")
            handler.post(redrawTask)
        } else {
            Log.d("NEMISHHA", "333333 ====elseeeeee===")
            handler.removeCallbacks(redrawTask)
        }
    }


}

/*
 * Touch listener whose behaviour is chosen by type: type 0 drives tap handling on a TimerPanel,
 * and any other type hands every event to a preview activity's gesture detector.
 */
package app.alarmclock.views

import android.view.MotionEvent
import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity

class PreviewTouchListener(val instance: Any, val type: Int) :
    View.OnTouchListener {

    override fun onTouch(v : View, event : MotionEvent): Boolean {
        return when (type) {
            0 -> with(instance as TimerPanel) {
                when (event.action) {

                    MotionEvent.ACTION_UP -> {
                        // A negative gap or one over 300 ms clears tappedRecently, so handleTap
                        // sees it true only when the previous ACTION_UP was within 300 ms, e.g.
                        // taps at 1000 and 1200 ms.
                        if (System.currentTimeMillis() - lastTouchTime < 0 || System.currentTimeMillis() - lastTouchTime > 300) {
                            tappedRecently = false
                        }
                        handleTap()
                        tappedRecently = true
                        lastTouchTime = System.currentTimeMillis()
                    }
                }

                false
            }

            //pass touch event to gesture detector
            1 -> (instance as Digital_Preview_Activity).gestureDetector!!.onTouchEvent(event).or(true)
            else -> (instance as Night_Preview_Activity).gestureDetector!!.onTouchEvent(event).or(true)
        }

    }
}

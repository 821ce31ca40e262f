/*
 * Toolbar click handler for MainActivity, with its branch fixed by kind. Kind 0 only delegates to
 * onBackPressed. The other branches restyle the tab bar and then add a new fragment instance
 * through a fragment transaction.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import android.view.View
import app.alarm3.AlarmListFragment
import app.alarm3.StopwatchFragment
import app.alarm3.TimerListFragment
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Kind 0 goes back, 1 shows the alarm list, 2 the second tab (stopwatch), any other kind the timer list.
 */
class ToolbarClickListener(private val activity: MainActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> activity.onBackPressed()
            1 -> {
                activity.applyAltTabStyle()
                val fragment = AlarmListFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // add(fragment, null) attaches the fragment with no container id and no tag, so it
                // is not placed into a layout view. Every click adds another instance instead of
                // replacing the last one.
                transaction.add(fragment, null)
                // commit schedules the transaction asynchronously, so the fragment is not yet
                // attached when onClick returns.
                transaction.commit()
            }

            2 -> {
                val window = activity.window
                val decorView = activity.window.decorView
                val insetsController = WindowInsetsControllerCompat(window, decorView)
                // The navigation bar is hidden, but a swipe brings it back briefly before it hides
                // again.
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                activity.binding.titleText.setText(activity.resources.getString(R.string.stopwatch))
                activity.binding.firstIcon.setImageResource(R.drawable.clock_24px)
                activity.binding.firstBackground.setBackground(null)
                // The first and third slots get txt_3 and lose their backgrounds, while the second
                // gets txt_1 and keeps its background as it was.
                activity.binding.firstLabel.setTextColor(activity.resources.getColor(R.color.txt_3))
                activity.binding.secondIcon.setImageResource(R.drawable.alarm_24px_on)
                activity.binding.secondLabel.setTextColor(activity.resources.getColor(R.color.txt_1))
                activity.binding.thirdIcon.setImageResource(R.drawable.timer_24px_timer)
                activity.binding.thirdBackground.setBackground(null)
                activity.binding.thirdLabel.setTextColor(activity.resources.getColor(R.color.txt_3))
                val fragment = StopwatchFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(fragment, null)
                transaction.commit()
            }

            else -> {
                // Like kind 1, this branch restyles through a MainActivity helper and leaves the
                // system bars as they are, unlike kind 2.
                activity.applyDefaultTabStyle()
                val fragment = TimerListFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(fragment, null)
                transaction.commit()
            }
        }
    }
}

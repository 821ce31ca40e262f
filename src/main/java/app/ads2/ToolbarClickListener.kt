package app.ads2

import android.graphics.drawable.Drawable
import android.view.View
import app.alarm3.AlarmListFragment
import app.alarm3.StopwatchFragment as SecondTabFragment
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
                // Each tab click swaps in a new fragment instance, so tab state is not kept
                // between clicks.
                transaction.add(fragment, null)
                transaction.commit()
            }

            2 -> {
                val window = activity.window
                val decorView = activity.window.decorView
                val insetsController = WindowInsetsControllerCompat(window, decorView)
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                // Second tab styling is set inline. The first and third tabs lose their background
                // and share one text color, while the second tab gets a different one.
                activity.binding.titleText.setText(activity.resources.getString(2131952079))
                activity.binding.firstIcon.setImageResource(2131231145)
                activity.binding.firstBackground.setBackground(null as Drawable?)
                activity.binding.firstLabel.setTextColor(activity.resources.getColor(2131100466))
                activity.binding.secondIcon.setImageResource(2131231141)
                activity.binding.secondLabel.setTextColor(activity.resources.getColor(2131099687))
                activity.binding.thirdIcon.setImageResource(2131231148)
                activity.binding.thirdBackground.setBackground(null as Drawable?)
                activity.binding.thirdLabel.setTextColor(activity.resources.getColor(2131100466))
                val fragment = SecondTabFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(fragment, null)
                transaction.commit()
            }

            else -> {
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

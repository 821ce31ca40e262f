package app.ads2

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import app.alarm3.AlarmListFragment
import app.alarm3.SecondTabFragment
import app.alarm3.TimerListFragment
import androidx.fragment.app.a_2
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import l0.x0_2
import l0.y0_2
import o1.f_2

/**
 * Kind 0 goes back, 1 shows the alarm list, 2 the second tab, any other kind the timer list.
 */
class ToolbarClickListener(private val activity: MainActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> activity.onBackPressed()
            1 -> {
                activity.applyDefaultTabStyle()
                val fragment = AlarmListFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = a_2(supportFragmentManager)
                // Each tab click swaps in a new fragment instance, so tab state is not kept
                // between clicks.
                transaction.h(fragment)
                transaction.d(false)
            }

            2 -> {
                val window = activity.window
                val decorView = activity.window.decorView
                val keyboardController = f_2(decorView)
                // window insets controller; API 30+ wraps the platform controller
                val insetsController: P4.a_2
                // Window.insetsController exists only from API 30, so older versions take the
                // compat path.
                if (Build.VERSION.SDK_INT >= 30) {
                    val platformController = y0_2(window.insetsController, keyboardController)
                    insetsController = platformController
                    platformController.c = window
                } else {
                    insetsController = x0_2(window, keyboardController)
                }
                insetsController.j(2)
                insetsController.s()
                // Second tab styling is set inline. The first and third tabs lose their background
                // and share one text color, while the second tab gets a different one.
                activity.binding.titleText.setText(activity.resources.getString(2131952079))
                activity.binding.firstTabIcon.setImageResource(2131231145)
                activity.binding.firstTabLayout.setBackground(null as Drawable?)
                activity.binding.firstTabText.setTextColor(activity.resources.getColor(2131100466))
                activity.binding.secondTabIcon.setImageResource(2131231141)
                activity.binding.secondTabText.setTextColor(activity.resources.getColor(2131099687))
                activity.binding.thirdTabIcon.setImageResource(2131231148)
                activity.binding.thirdTabLayout.setBackground(null as Drawable?)
                activity.binding.thirdTabText.setTextColor(activity.resources.getColor(2131100466))
                val fragment = SecondTabFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = a_2(supportFragmentManager)
                transaction.h(fragment)
                transaction.d(false)
            }

            else -> {
                activity.applyAltTabStyle()
                val fragment = TimerListFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = a_2(supportFragmentManager)
                transaction.h(fragment)
                transaction.d(false)
            }
        }
    }
}

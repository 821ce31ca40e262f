/*
 * Feeds the main screen's ViewPager four fragments in a fixed order, where the list index is the
 * page position. After a recreation, instantiateItem swaps each restored fragment into the list,
 * so openTimer reaches the instance actually on screen.
 */
package adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.alarm3.AlarmListFragment
import app.alarm3.StopwatchFragment
import app.alarm3.TimerListFragment
import fragments.MainFragment

/** The four pages of the main screen: clock, alarms, stopwatch, timers. */
class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Index 3 must stay the TimerListFragment, because openTimer casts that slot.
     */
    val fragments: MutableList<Fragment> = mutableListOf(MainFragment(), AlarmListFragment(), StopwatchFragment(), TimerListFragment())

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    // after a recreation the pager shows the pages the fragment manager restored: keep those
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as Fragment).also { fragments[position] = it }

    /** The timer page shows this timer once its list is loaded. */
    fun openTimer(timerId: Int) {
        (fragments[3] as TimerListFragment).pendingTimerId = timerId
    }
}

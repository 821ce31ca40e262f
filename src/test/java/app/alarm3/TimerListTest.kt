/*
 * Robolectric tests of the timer tab. Each test opens MainActivity at tab 3 and drives the keypad
 * dialog, the row actions or the edit dialog. It then checks the rows against what
 * TimerRepository.dao has stored. The list fills asynchronously, so checks that need rows first
 * poll with until.
 */
package app.alarm3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import adapters.ViewPagerAdapter
import app.alarm.binding.ItemTimerBinding
import app.alarm.list.TimerAdapter
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timerdata.TimerRepository

@RunWith(RobolectricTestRunner::class)
class TimerListTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var page: TimerListFragment
    private val adapter get() = page.binding.timerList.adapter as TimerAdapter

    // the list loads on background threads: wait for it
    private fun until(done: () -> Boolean) {
        // Runs up to 40 rounds of idling the main looper and sleeping 50 ms, about two seconds in
        // all. An exception in the check, such as a row not yet laid out, counts as not done. A
        // timeout returns quietly, so the following assertion reports the failure.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); if (runCatching(done).getOrDefault(false)) return; Thread.sleep(50) }
    }

    /**
     * Throws when position i has no view holder yet, so it is called only after until has seen the
     * rows.
     */
    private fun row(i: Int) = ItemTimerBinding.bind(page.binding.timerList.findViewHolderForAdapterPosition(i)!!.itemView)

    /** Opens the keypad (add button, or a row's time), presses [keys] and OK. */
    private fun keypad(open: View, vararg keys: Int): String {
        open.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        keys.forEach { dialog.findViewById<View>(it).performClick() }
        // Read before OK is pressed, so it shows what the keypad held at that moment.
        val shown = dialog.findViewById<TextView>(R.id.tvTime).text.toString()
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        return shown
    }

    @Before
    fun timerTab() {
        val intent = Intent(app, MainActivity::class.java).putExtra("open_tab", 3)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        page = (main.binding.viewPager.adapter as ViewPagerAdapter).fragments[3] as TimerListFragment
    }

    @Test
    fun addWithTheKeypadThenEditTheDuration() {
        // from the stored 5:00, three digits shift in; delete drops the last, +1m adds a minute
        val typed = keypad(page.binding.timerAdd, R.id.btn1, R.id.btn3, R.id.btn0, R.id.btnDelete, R.id.minutesDescriptionTextView)
        assertEquals("05h 01m 13s", typed)
        until { adapter.itemCount == 1 }
        assertEquals("5:01:13", row(0).timerTime.text.toString())

        // Six digits fill all six places, so 5:01:13 is shifted out entirely and the value becomes
        // 45 seconds.
        keypad(row(0).timerTime, R.id.btn0, R.id.btn0, R.id.btn0, R.id.btn0, R.id.btn4, R.id.btn5)
        until { row(0).timerTime.text.toString() == "00:45" }
        assertEquals("00:45", row(0).timerTime.text.toString())
        assertEquals(listOf(45), TimerRepository.dao(app).getTimers().map { it.seconds })
    }

    @Test
    fun longPressSelectsAndDeleteRemovesTheTimer() {
        repeat(2) { keypad(page.binding.timerAdd) }
        until { adapter.itemCount == 2 }
        page.binding.timerList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertEquals("1 / 2", adapter.titleView!!.text.toString())
        adapter.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        until { adapter.itemCount == 1 }
        // Row 0 holds the first timer added, so the one left has id 2.
        assertEquals(listOf(2), TimerRepository.dao(app).getTimers().map { it.id })
    }

    @Test
    fun editDialogStoresLabelVibrateAndAPickedSound() {
        keypad(page.binding.timerAdd, R.id.btn5)
        // The edit dialog, held by the fragment, is open once the keypad's OK adds a timer.
        val edit = page.editTimerDialog!!
        edit.binding.editTimer.setText("Tea")
        (edit.binding.checkbox.parent as View).performClick()
        edit.binding.timerSound.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(-2).performClick()
        val main = shadowOf(page.requireActivity())
        main.receiveResult(main.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/7")))
        (ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.timer_sound) != null } as AlertDialog).getButton(-1).performClick()
        val saved = TimerRepository.dao(app).getTimers().single()
        assertEquals(listOf("Tea", true, "content://media/7"), listOf(saved.label, saved.vibrate, saved.soundUri))
    }

    @Test
    fun aViewMadeAgainListsTheTimers() {
        keypad(page.binding.timerAdd)
        until { adapter.itemCount == 1 }
        val fm = page.parentFragmentManager
        // Detaching and attaching again rebuilds the fragment's view, so the new list must load
        // the timers again.
        fm.beginTransaction().detach(page).commitNow()
        fm.beginTransaction().attach(page).commitNow()
        until { page.binding.timerList.childCount == 1 }
        assertEquals(1, page.binding.timerList.childCount)
    }

    @Test
    fun openingAtATimerBringsItsRowIntoView() {
        // Twelve timers stored here get ids 1 to 12, so timer_id 12 is the last row, position 11,
        // which must come into view.
        repeat(12) { TimerRepository.dao(app).insertOrUpdateTimer(Timer(null, 60, TimerState.Idle, false, "", "", "T$it", it.toLong(), null)) }
        val intent = Intent(app, MainActivity::class.java).putExtra("open_tab", 3).putExtra("timer_id", 12)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        page = (main.binding.viewPager.adapter as ViewPagerAdapter).fragments[3] as TimerListFragment
        until { (page.binding.timerList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == 11 }
        assertEquals(11, (page.binding.timerList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }
}

/*
 * Robolectric tests of the alarm list on the main screen's tab 1. Setup stores and schedules two
 * alarms: 07:30 on weekdays (450, mask 31) and 22:15 daily (1335, mask 127). The tests treat them
 * as ids 1 and 2, and the list fragment is taken from the pager adapter. Each test acts on the
 * rows and then checks the list, the database and the alarms left in AlarmManager.
 */
package app.alarm3

import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.provider.DocumentsContract
import android.os.Looper
import android.view.View
import adapters.ViewPagerAdapter
import alarmdata.AlarmDatabase
import app.alarm.binding.AlarmItemBinding
import app.alarm.list.AlarmListAdapter
import app.alarm2.createAlarm
import app.alarm2.getAlarmRepository
import app.alarm2.scheduleAlarm
import app.storage.PathUtils
import androidx.appcompat.app.AlertDialog
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlarmListTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val am = ctx.getSystemService(AlarmManager::class.java)
    private lateinit var list: AlarmListFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Gets a row view by adapter position; row 0 is the 07:30 alarm, as the delete test's result
     * shows.
     */
    private fun row(i: Int): View = list.binding.alarmsList.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Returns the ids of alarms still scheduled, read from each pending intent whose target class
     * ends in AlarmReceiver; a missing alarm_id reads as 0.
     */
    private fun triggered(): List<Int> = shadowOf(am).scheduledAlarms.map { shadowOf(it.operation!!).savedIntent }
        .filter { it.component!!.className.endsWith(".AlarmReceiver") }.map { it.getIntExtra("alarm_id", 0) }

    @Before
    fun twoScheduledAlarmsOnTheAlarmTab() {
        AlarmDatabase.instance = null
        shadowOf(ctx).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        for ((time, days) in listOf(450 to 31, 1335 to 127)) {
            val alarm = createAlarm(ctx, time, days, "")
            alarm.id = getAlarmRepository(ctx).insert(alarm)
            scheduleAlarm(ctx, alarm, false)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mainTabsHolder.getTabAt(1)!!.select()
        // Lets the tab switch and fragment setup finish before the fragment is looked up.
        idle()
        list = (main.binding.viewPager.adapter as ViewPagerAdapter).fragments[1] as AlarmListFragment
    }

    @Test
    fun switchingOffAfterTheWarningRemovesTheTrigger() {
        // Switching row 0 off shows a warning dialog, and the change is checked after its positive
        // button.
        AlarmItemBinding.bind(row(0)).alarmSwitch.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(2), triggered())
        assertFalse(getAlarmRepository(ctx).getAlarm(1)!!.isEnabled)
        assertFalse(AlarmItemBinding.bind(row(0)).alarmSwitch.isChecked)
    }

    @Test
    fun multiSelectDeleteRemovesFromListDatabaseAndAlarmManager() {
        // A long press starts selection with row 0, and clicking row 1 twice selects then
        // deselects it, so only row 0 gets deleted.
        row(0).performLongClick()
        row(1).performClick()
        row(1).performClick()
        idle()
        val adapter = list.binding.alarmsList.adapter as AlarmListAdapter
        adapter.actionMode!!.menu.performIdentifierAction(R.id.cab_delete, 0)
        idle()
        assertEquals(listOf(1335), (0 until adapter.itemCount).map { list.alarms[it].timeInMinutes })
        assertEquals(listOf(2), getAlarmRepository(ctx).getAlarms().map { it.id })
        assertEquals(listOf(2), triggered())
    }

    @Test
    fun selectionTitleTakesTheDarkThemeColour() {
        ctx.getSharedPreferences("DarkTheme", 0).edit().putString("DarkTheme", "true").commit()
        row(0).performLongClick()
        // The preference holds the string "true" and is stored before the long press that makes
        // the selection title.
        assertEquals(Color.WHITE, (list.binding.alarmsList.adapter as AlarmListAdapter).titleView!!.currentTextColor)
    }

    @Test
    fun folderPickedForRequest1008IsPersisted() {
        val main = list.requireActivity()
        val open = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
        main.startActivityForResult(open, 1008)
        // Builds a tree document URI on the external storage provider, of the kind the folder
        // picker returns.
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", PathUtils.getVolumeId(main, "") + ":")
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, Intent().setData(tree))
        // The result delivered for request code 1008 must leave exactly this URI among the
        // persisted permissions.
        assertEquals(listOf(tree), ctx.contentResolver.persistedUriPermissions.map { it.uri })
    }
}

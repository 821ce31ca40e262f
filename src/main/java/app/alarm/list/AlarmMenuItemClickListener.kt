package app.alarm.list

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import app.alarm2.cancelAlarm
import app.alarm2.getAlarmRepository
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

/**
 * Handles popup actions for one alarm row. minuteOfDay is the time of day the row was bound at, in
 * minutes.
 */
class AlarmMenuItemClickListener(
    val adapter: AlarmListAdapter,
    val alarm: Alarm,
    val minuteOfDay: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val alarmFragment = adapter.fragment
        val context = adapter.activity

        when (menuItem.itemId) {
            R.id.fragment_alarm_preview -> {
                val intent = Intent(context, AlarmPreviewActivity11::class.java)

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Two extras travel together: "alarm_id" holds minuteOfDay, while "ID" holds the
                // alarm's own id.
                intent.putExtra("alarm_id", minuteOfDay)
                intent.putExtra("ID", alarm.id)
                context.startActivity(intent)
            }
            R.id.edit_alarms -> {
                alarmFragment.openEditAlarm(alarm)
            }
            R.id.alarm_delete -> {

                val repository = getAlarmRepository(context)
                // Cancel the scheduled alarm if it is enabled
                if (alarm.isEnabled) {

                   cancelAlarm(repository.context, alarm)
                }

                // Deletes the row by id through a bound argument. refreshAlarms then reloads the
                // list without it.
                val selection = "${repository.tableName}.${repository.idColumn} = ?"
                val args = arrayOf(alarm.id.toString())

                repository.db.delete(repository.tableName, selection, args)
                alarmFragment.refreshAlarms()
            }

        }
        // Returns true for every item, including ids not matched above, so each click is treated
        // as consumed.
        return true
    }
}

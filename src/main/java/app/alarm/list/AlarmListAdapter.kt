/*
 * Drives the alarm list RecyclerView from the mutable alarms list, with multi-selection inherited
 * from SelectionAdapter and keyed by alarm id. Each bind lets AlarmHolder bind the alarm and fill
 * the row in a callback: time, day chips, label, enable switch and overflow menu. Deleting from
 * the selection action mode removes the alarms from the list and notifies removals by position. It
 * then finishes the action mode, cancels each alarm's schedule and deletes the alarms from the
 * repository. getKey and getPositionFromKey both read alarms, so ids must be mapped to positions
 * before the list changes.
 */
package app.alarm.list

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AlarmHolder
import app.adapters.DialogClickListener
import app.adapters.SelectionAdapter
import app.alarm.binding.AlarmItemBinding
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.cancelAlarm
import app.alarm2.formatTime
import app.alarm2.formatWeekDays
import app.alarm2.getAlarmRepository
import app.alarm3.AlarmListFragment
import app.alarm3.NoOpCallback
import alarmui.DialogClickListener as ViewClickListener
import app.adapters.DragListener
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.commons.clocktimee.views.MyRecyclerView
import java.util.Calendar

class AlarmListAdapter(
    context: Context,
    activity: StoragePermissionActivity,
    val fragment: AlarmListFragment,
    var alarms: ArrayList<Alarm>,
    val toggleAlarmInterface: AlarmListFragment,
    view: MyRecyclerView
) : SelectionAdapter(activity, view, NoOpCallback) {

    init {
        // Drag selection is wired to the recycler view at construction, with 2 passed to
        // DragListener as given.
        view.setupDragListener(DragListener(this, 2))

    }


    override fun prepareMenu(menu: Menu) {

    }

    override fun getItemCount(): Int {
        return alarms.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val alarmHolder = holder as AlarmHolder
        val alarm = alarms[pos]
        // The trailing lambda receives the row's itemView and fills it from this alarm.
        alarmHolder.bindItem(
            alarm,
            true,
            true
        ) { itemView: View, _: Int ->
            Log.d("ZARA1414", "onBindViewHolder:----------- ")

            val ac = activity
            // Selection is stored by alarm id rather than position, so a row's selected state
            // depends only on which alarm it shows.
            val isSelected = selectedKeys.contains(alarm.id)
            val binding = AlarmItemBinding.bind(itemView)
            try {
                Log.d("ZARA1414", "setupView:tryyyyyyyyy ")

                binding.alarmHolder.setSelected(isSelected)
                // formatTime receives seconds. For example, 450 minutes (7:30) becomes 27000.
                binding.alarmTime.text = formatTime(ac, alarm.timeInMinutes * 60, true)

                Log.d("ZARA01", "setupView:--------- "+ formatWeekDays(ac,alarm.days))
                binding.alarmDays.text = formatWeekDays(ac,alarm.days)
                binding.alarmDays.setTextColor(ac.resources.getColor(R.color.text_white))

                val typeface = ResourcesCompat.getFont(ac,R.font.roboto_regular)

                // Rows are recycled, so old chips are removed first; without this, each bind would
                // append another set.
                binding.alarmDaysHolder.removeAllViews()



                    // The day text is split on ", " into one chip per entry; a text such as "Mon,
                    // Wed" would give two chips.
                    val daysText = formatWeekDays(ac, alarm.days)
                    val dayList = daysText.split(", ")
                        .map {
                            it.trim()
                        }

                    dayList.forEach { day ->
                        val textView = TextView(ac)
                        textView.text = day
                        textView.typeface = typeface

                        // Chip text colour follows the alarm's enabled state.
                        if (alarm.isEnabled){
                           textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_white))

                        }else{
                            textView.setTextColor( ContextCompat.getColor(textView.context,R.color.round_c_color))

                        }
                        Log.d("ZARA01", "text:-------- "+textView.text)

                        // Only the exact strings "Tomorrow", "Today" and "Every day" get 16sp text
                        // with no background. Every other entry gets 13sp, a state-dependent
                        // background and padding.
                        if (textView.text.equals("Tomorrow") || textView.text.equals("Today") || textView.text.equals("Every day")){
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)


                        }else{
                            Log.d("ZARA01", "setupView:iffffffffff ")
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                            if (alarm.isEnabled){
                                textView.setBackgroundResource(R.drawable.time_bg)
                            }else{
                                textView.setBackgroundResource(R.drawable.time_bg1)

                            }
                            // This padding is in raw pixels, unlike the margin below, which is
                            // converted from dp.
                            textView.setPadding(32, 14, 32, 14)
                        }
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Converts 8dp to pixels. For example, density 2.0 gives 16 px.
                        params.marginEnd = (8 * textView.context.resources.displayMetrics.density).toInt() // 8dp margin
                        textView.layoutParams = params

                        binding.alarmDaysHolder.addView(textView)
                    }



                binding.alarmLabel.text = alarm.label

                // Show/hide label
                if (alarm.label.isNotEmpty()) {
                    binding.alarmLabel.visibility = View.VISIBLE
                } else {
                    binding.alarmLabel.visibility = View.GONE
                }

                Log.d("ZARA01", "setupView:----------- ${alarm.isEnabled}")

                binding.alarmSwitch.isChecked = alarm.isEnabled
                binding.alarmSwitch.setOnClickListener(ViewClickListener(alarm, this, binding, 3))

                val params = binding.alarmSwitch.layoutParams as RelativeLayout.LayoutParams

                // Aligns the switch's bottom edge with the label's bottom edge.
                params.addRule(RelativeLayout.ALIGN_BOTTOM,binding.alarmLabel.id)



                val now = Calendar.getInstance()
                // Current time of day in minutes, e.g. 14:05 gives 845. This is the value
                // AlarmItemClickListener receives as minuteOfDay.
                val minuteOfDay = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)

                binding.alarmMenu.setOnClickListener(
                    AlarmItemClickListener(
                        this,
                        binding,
                        alarm,
                        minuteOfDay
                    )
                )
            } catch (exception: Exception) {
                // Any exception while filling the row is only logged, which can leave the row
                // partly filled.
                Log.d("ZARA1414", "setupView:1111111111 " + exception.message)

            }

        }
        // Set outside the try, so the row click listener and tag are attached even if filling the
        // row failed.
        holder.itemView.setOnClickListener(DialogClickListener(this, 6, alarm))
        holder.itemView.setTag(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_alarm, parent, false)
        val binding = AlarmItemBinding.bind(view)
        // The holder wraps the binding's root, which is the inflated view itself.
        return AlarmHolder(this, binding.root)
    }

    override fun getActionMenuId() = R.menu.menu_alarm_list_selection

    override fun isSelectable() = true

    /**
     * Searches alarms linearly for the first alarm whose id equals i, returning its index or -1 if
     * none matches.
     */
    override fun getPositionFromKey(i: Int): Int {
        fun indexOfId(id: Int): Int {
            alarms.forEachIndexed { index, alarm ->
                if (alarm.id == id) return index
            }
            return -1
        }
        return indexOfId(i)
    }

    /**
     * Returns null for an index outside alarms.
     */
    override fun getKey(i: Int) = alarms.getOrNull(i)?.id

    override fun onActionItemPressed(i: Int) {
        // With nothing selected, no action runs.
        if (selectedKeys.isEmpty()) return
        when (i) {
            R.id.cab_delete -> {


                // Indices must be looked up before alarms changes, because getPositionFromKey searches
                // alarms. Missing ids (-1) are dropped, and the rest are handled from highest to
                // lowest.
                val items = selectedKeys.toList()
                    .map(::getPositionFromKey)
                    .filter { it != -1 }
                    .sortedDescending()

                // The alarm objects are collected by id before removal, so the cancel and delete
                // steps below still have them.
                val itemsToDelete = alarms.filter { selectedKeys.contains(it.id) }


                alarms.removeAll(itemsToDelete)


                // Positions arrive highest first, so removing 5 and then 2 keeps 2 valid; each
                // call notifies a single item.
                items.forEach { notifyItemRangeRemoved(it, 1) }

                actionMode?.finish()
                // Cancelling and the repository delete run after the list and UI update, on the
                // alarms already removed from alarms.
                itemsToDelete.forEach { cancelAlarm(activity, it) }
                getAlarmRepository(activity).deleteAlarms(itemsToDelete)
            }

        }
    }

    /**
     * Same count as getItemCount().
     */
    override val totalCount: Int
        get() = alarms.size

}

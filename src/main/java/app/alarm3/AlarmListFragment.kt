/*
 * Shows the stored alarms in a RecyclerView and keeps that list in step with the repository, the
 * scheduler and the edit screen. Each reload goes through refreshAlarms(): it reads the alarms,
 * sorts them by the saved preference, sends a refresh broadcast in the background, toggles the
 * empty view, and then either creates the adapter or hands the existing one the new list. The
 * reload runs on every resume, on any AlarmEvent posted to the EventBus, after a toggle through
 * AlarmToggleCallback, and when EditAlarmActivity returns an alarm. The binding must be set in
 * onCreateView before onResume or refreshAlarms() touch it.
 */
package app.alarm3

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.alarm.list.AlarmListAdapter
import app.alarm2.getAlarmRepository
import app.alarm2.getTimerPrefs
import app.alarm2.runInBackground
import app.alarm2.scheduleAlarm
import app.alarm2.cancelAlarm
import app.databinding.AlarmListBinding
import app.store.AlarmStore
import app.theme.ThemeHelper
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import app.alarm.ui.StoragePermissionActivity as BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import models.AlarmEvent
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class AlarmListFragment : Fragment() {

    /**
     * Set to this in onCreate and passed to the adapter, which receives the fragment both here and
     * as the later `this` argument.
     */
    lateinit var fragment:AlarmListFragment
    lateinit var binding: AlarmListBinding
    /**
     * Replaced on each refreshAlarms(). AlarmToggleCallback looks alarms up here by id, and the
     * adapter is given the same list object.
     */
    var alarms: ArrayList<Alarm> = ArrayList()

    /**
     * Runs on the main thread, because refreshAlarms() changes views; the event's contents are
     * ignored and any AlarmEvent causes a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AlarmEvent) {
        refreshAlarms()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered this early, so events arrive before the first onStart; onStop drops the
        // registration and onStart restores it.
        EventBus.getDefault().register(this)
        fragment = this
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.alarm_list, container,false)
        val binding = AlarmListBinding.bind(view)
        // Kept for onResume, refreshAlarms and the listeners; touching it before onCreateView
        // throws, because the property is lateinit.
        this.binding = binding
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Subscribe only when not already registered
        val eventBus = EventBus.getDefault()
        // register runs only when this is not yet registered, since onCreate may already have
        // registered it.
        val registered = eventBus.isRegistered(this)
        if (!registered) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        val eventBus = EventBus.getDefault()
        val registered = eventBus.isRegistered(this)
        // unregister runs only when this is currently registered.
        if (registered) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        ThemeHelper.applyThemeColors(requireContext(), binding.alarmFragment)
        // Both click listeners are rebuilt on every resume; mode 0 is used for the add button and
        // mode 1 for the quick-add layout.
        val click = QuickAlarmListener(binding, this, 0)
        binding.addAlarmButton.setOnClickListener(click)
        val click1 = QuickAlarmListener(binding, this, 1)
        binding.quickAddLayout.setOnClickListener(click1)
        refreshAlarms()
    }
    fun toggleAlarm(alarmId: Int, enabled: Boolean) {
        // The host activity must be a BaseActivity or the cast throws; AlarmToggleCallback gets
        // the permission result and does the actual change.
        val activity: BaseActivity = activity as BaseActivity
        AlarmStore.requestPermission(activity, AlarmToggleCallback(this, alarmId, enabled))
    }
    fun openEditAlarm(alarm: Alarm) {
        Log.d("DBG1414", "openEditAlarm:--------------- ")
        try {
            Log.d("DBG1414", "currentEditAlarmDialog:tryyyyy   "+alarm.id)
            val intent = Intent(activity, EditAlarmActivity::class.java).apply {
                // The editor receives the alarm as a parcelable extra, and its answer comes back
                // to onActivityResult under request code 1001.
                putExtra("EXTRA_ALARM", alarm)
            }
            startActivityForResult(intent, 1001)
        }catch (e:Exception){
            // A failure to start the editor is only logged, so a click can end with no screen
            // opening.
            Log.d("DBG1414", "currentEditAlarmDialog:catchhh   "+e.message)
        }
    }
    fun refreshAlarms() {
        // Returns early when the fragment is detached; in that case no list, sort or views are
        // touched.
        val context = this.context ?: return

        alarms = getAlarmRepository(context).getAlarms()
        // Sort type 1 sorts by time of day, 262144 by days then time, and 2 by label. Any other
        // value keeps repository order.
        val currentSortType = getTimerPrefs(requireContext()).prefs.getInt("alarms_sort_by", 0)
        when (currentSortType) {
            1 -> {
                if (alarms.size > 1) {
                    // sortWith is stable, so alarms with the same timeInMinutes keep their
                    // repository order.
                    alarms.sortWith(compareBy { it.timeInMinutes })
                }
            }
            2 -> {
                val titleComparator = Comparator<Alarm> { o1, o2 -> o1.label.compareTo(o2.label) }
                alarms.sortWith(titleComparator)
            }
            262144 -> {
                if (alarms.size > 1) {
                    // Alarms with equal days values are ordered by timeInMinutes; e.g. two alarms
                    // with the same days at 420 and 300 come out 300 first.
                    alarms.sortWith(compareBy({ it.days }, { it.timeInMinutes }))
                }
            }
        }
        // The broadcast is sent off the main thread on every reload, including the reloads caused
        // by events.
        runInBackground(context) {
            val intent = Intent(
                BROADCAST_REFRESH_ALARMS
            )
            context.sendBroadcast(intent)
        }
        val adapter: RecyclerView.Adapter<*>? = binding.alarmsList.adapter

        // An empty list shows the empty view and hides the add button; one or more alarms reverse
        // that.
        if (alarms.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.addAlarmButton.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.addAlarmButton.visibility = View.VISIBLE
        }

        // Only the first reload after the view exists builds the adapter; later reloads reuse it
        // and replace its list.
        if (adapter == null) {
            val activity: BaseActivity = activity as BaseActivity
            val alarmAdapter: AlarmListAdapter = AlarmListAdapter(
                requireContext(), activity, fragment,alarms,this, binding.alarmsList
            )
            binding.alarmsList.adapter = alarmAdapter
        } else {
            (adapter as AlarmListAdapter).run {

                AlarmStore.getContrastColor(ThemeHelper.getPrimaryColor(activity))
                ThemeHelper.getBackgroundColor(requireContext())
                ThemeHelper.getTextColor(requireContext())
                notifyDataSetChanged()
                // From here on the adapter and the fragment hold the same list object, so
                // AlarmToggleCallback's changes to an Alarm are seen by the adapter.
                this.alarms = this@AlarmListFragment.alarms
                notifyDataSetChanged()
                val actionModelong = actionMode
                // Any open action mode is closed after a reload.
                if (actionModelong != null) {
                    actionModelong.finish()
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an edit launched by openEditAlarm that ended with RESULT_OK is handled; cancelled
        // edits change nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val updatedAlarm = data?.getParcelableExtra<Alarm>("RESULT_ALARM")
            if (updatedAlarm != null) {
                // The list is reloaded first, then the returned alarm is scheduled or cancelled
                // according to its own isEnabled; a detached fragment skips both.
                refreshAlarms()
                if (updatedAlarm.isEnabled) {
                    context?.let { scheduleAlarm(it, updatedAlarm, true) }
                } else {
                    context?.let { cancelAlarm(it, updatedAlarm) }
                }
            } else {
                // A result with no alarm extra is only logged and nothing is rescheduled.
                Log.e("TAG", "Alarm object is null")
            }
        }
    }
    override fun onDestroy() {
        // Unlike onStop(), this unregisters without checking membership first.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

package app.alarm3

import O0.O_2
import O0.o_2
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.commons.clocktimee.activities.BaseActivity
import k7.d
import k7.j_2
import models.AlarmEvent
import org.greenrobot.eventbus.ThreadMode
import v6.o0
import java.util.ArrayList

class AlarmListFragment : Fragment() {

    lateinit var fragment:AlarmListFragment
    lateinit var binding: AlarmListBinding
    var alarms: ArrayList<Alarm> = ArrayList()

    /**
     * Delivered on the main thread because refreshAlarms touches views.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AlarmEvent) {
        refreshAlarms()
    }

    override fun v(savedInstanceState: Bundle?) {
        super.v(savedInstanceState)
        d.b().i(this)
        fragment = this
    }
    override fun w(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.alarm_list, container,false)
        val binding = AlarmListBinding.bind(view)
        this.binding = binding
        return binding.root
    }


    override fun E() {
        D = true
        // Subscribe only when not already registered
        val eventBus = d.b()
        // The membership check runs under the bus's own lock. i(this) runs only when this is not
        // yet a key of b, since v() may already have called it.
        val registered = synchronized(eventBus) { eventBus.b.containsKey(this) }
        if (!registered) {
            d.b().i(this)
        }
    }

    override fun F() {
        D = true
        val eventBus = d.b()
        val registered = synchronized(eventBus) { eventBus.b.containsKey(this) }
        // k(this) runs only when this is currently a key of b.
        if (registered) {
            d.b().k(this)
        }
    }

    override fun C() {
        D = true
        ThemeHelper.applyThemeColors(K(), binding.alarmFragment)
        val click = QuickAlarmListener(binding, this, 0)
        binding.addAlarmButton.setOnClickListener(click)
        val click1 = QuickAlarmListener(binding, this, 1)
        binding.quickAddLayout.setOnClickListener(click1)
        refreshAlarms()
    }
    /**
     * The host must be a BaseActivity, or the cast throws. The actual toggle happens in
     * AlarmToggleCallback once permission is resolved.
     */
    fun toggleAlarm(alarmId: Int, enabled: Boolean) {
        val activity: BaseActivity = h() as BaseActivity
        AlarmStore.requestPermission(activity, AlarmToggleCallback(this, alarmId, enabled))
    }
    fun openEditAlarm(alarm: Alarm) {
        Log.d("DBG1414", "openEditAlarm:--------------- ")
        try {
            Log.d("DBG1414", "currentEditAlarmDialog:tryyyyy   "+alarm.id)
            val intent = Intent(h(), EditAlarmActivity::class.java).apply {
                putExtra("EXTRA_ALARM", alarm)
            }
            // Request code 1001 must match the check in onActivityResult.
            startActivityForResult(intent, 1001)
        }catch (e:Exception){
            Log.d("DBG1414", "currentEditAlarmDialog:catchhh   "+e.message)
        }
    }
    fun refreshAlarms() {
        // Without a context nothing is reloaded, and alarms keeps its previous contents.
        val context = j() ?: return

        alarms = getAlarmRepository(context).getAlarms()
        // Sort type 1 and sort type 262144 use o_2 comparators 3 and 4, and 2 sorts by title. Any
        // other value keeps repository order.
        val currentSortType = getTimerPrefs(K()).prefs.getInt("alarms_sort_by", 0)
        when (currentSortType) {
            1 -> {
                if (alarms.size > 1) {
                    alarms.o0(o_2(3))
                }
            }
            2 -> {
                // String.compareTo is case-sensitive, so "Zed" sorts before "alarm".
                val titleComparator = Comparator<Alarm> { o1, o2 -> o1.title.compareTo(o2.title) }
                alarms.o0(titleComparator)
            }
            262144 -> {
                if (alarms.size > 1) {
                    alarms.o0(o_2(4))
                }
            }
        }
        // The refresh broadcast is sent on every reload, including when nothing changed.
        j()?.runInBackground {
            val intent = Intent(
                BROADCAST_REFRESH_ALARMS
            )
            context.sendBroadcast(intent)
        }
        val adapter: O_2? = binding.alarmsList.adapter

        // With no alarms, emptyView replaces the add button. The quick-add layout's visibility is
        // not touched here.
        if (alarms.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.addAlarmButton.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.addAlarmButton.visibility = View.VISIBLE
        }

        // The adapter is built once. Later refreshes swap its list instead of creating a new one.
        if (adapter == null) {
            val activity: BaseActivity = h() as BaseActivity
            val alarmAdapter: AlarmListAdapter = AlarmListAdapter(
                K(), activity, fragment,alarms,this, binding.alarmsList
            )
            binding.alarmsList.adapter = alarmAdapter
        } else {
            (adapter as AlarmListAdapter).run {

                AlarmStore.getContrastColor(ThemeHelper.getPrimaryColor(activity))
                ThemeHelper.getBackgroundColor(K())
                ThemeHelper.getTextColor(K())
                c()
                this.alarms = this@AlarmListFragment.alarms
                c()
                // Any open action mode is finished because the list its selection referred to has
                // been replaced.
                val actionModelong = actionMode
                if (actionModelong != null) {
                    actionModelong.finish()
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val updatedAlarm = data?.getParcelableExtra<Alarm>("RESULT_ALARM")
            if (updatedAlarm != null) {
                // Scheduling below uses the returned alarm object, not the entry reloaded into
                // alarms.
                refreshAlarms()
                if (updatedAlarm.isEnabled) {
                    j()?.let { scheduleAlarm(it, updatedAlarm, true) }
                } else {
                    j()?.let { cancelAlarm(it, updatedAlarm) }
                }
            } else {
                Log.e("TAG", "Alarm object is null")
            }
        }
    }
    override fun x() {
        // Unlike F(), this unregisters without checking membership first.
        d.b().k(this)
        D = true
    }
}

/*
 * Shows the stopwatch held in StopwatchState and lets the user start, pause, lap and reset it.
 * onResume registers an observer and redraws from the current state. onPause removes the observer
 * and hands a running stopwatch to StopwatchService. Laps are copied from StopwatchState, sorted
 * when Lap.sortFlags is set, and handed to LapListAdapter.
 */
package app.alarm3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.alarm.list.LapListAdapter
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.getTimerPrefs
import app.alarmclock.timers.TaskRunnable
import app.helpers.StopwatchObserver
import app.helpers.StopwatchState
import app.helpers.StopwatchStatus
import app.time.formatTime
import com.belmera.digitalclock.livewallpaer.alarmclock.services.StopwatchService
import databinding.FragmentStopwatchBinding
import models.Lap

/** The stopwatch page: start/pause, lap, reset, share and sort laps. */
class StopwatchFragment : Fragment() {
    lateinit var binding: FragmentStopwatchBinding
    lateinit var stopwatchAdapter: LapListAdapter
    var countDownTimer: StopwatchTicker? = null

    /**
     * Each callback is posted to the UI thread; once the fragment is detached, activity is null
     * and the update is dropped.
     */
    private val observer = object : StopwatchObserver {
        override fun onTick(elapsedTime: Long, lapTime: Long, stopped: Boolean) {
            activity?.runOnUiThread(StopwatchUpdater(this@StopwatchFragment, elapsedTime, lapTime, false))
        }

        override fun onStateChanged(state: StopwatchStatus) {
            activity?.runOnUiThread(TaskRunnable(this@StopwatchFragment, 15, state))
        }
    }

    /**
     * The adapter must exist before updateLaps assigns its items; until then, getItemCount would
     * throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStopwatchBinding.inflate(inflater, container)
        stopwatchAdapter = LapListAdapter(requireActivity() as StoragePermissionActivity, binding.laps) {}
        stopwatchAdapter.headerLayout = binding.lapsHeader
        binding.laps.adapter = stopwatchAdapter
        binding.stopwatchStartStop.setOnClickListener(StopwatchClickListener(this, 0))
        binding.stopwatchReset.setOnClickListener(StopwatchClickListener(this, 1))
        binding.lapOrderHeader.setOnClickListener(StopwatchClickListener(this, 2))
        binding.lapTimeHeader.setOnClickListener(StopwatchClickListener(this, 3))
        binding.totalTimeHeader.setOnClickListener(StopwatchClickListener(this, 4))
        binding.stopwatchLap.setOnClickListener(StopwatchClickListener(this, 5))
        updateLaps()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        StopwatchState.listeners.add(observer)
        // Redraws the controls for the current status right away instead of waiting for the next
        // state change.
        TaskRunnable(this, 15, StopwatchState.status).run()
        // Ticks are multiplied by 10 before formatting, so 150 ticks pass 1500.
        binding.timeView.text = formatTime(false, StopwatchState.totalTicks * 10L)
        // set by MainActivity for the stopwatch shortcut / open_tab=2 with toggle_stopwatch
        val prefs = getTimerPrefs(requireContext()).prefs
        // The flag is cleared before acting, so it fires only once; a paused stopwatch stays
        // paused.
        if (prefs.getBoolean("toggle_stopwatch", false)) {
            prefs.edit().putBoolean("toggle_stopwatch", false).apply()
            if (StopwatchState.status == StopwatchStatus.STOPPED) onPlayButtonClicked()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed here so that a page that is not visible gets no ticks.
        StopwatchState.listeners.remove(observer)
        countDownTimer?.cancel()
        // a running stopwatch goes on in its notification; the service ends when the stopwatch stops
        if (StopwatchState.status == StopwatchStatus.RUNNING) {
            ContextCompat.startForegroundService(requireContext(), Intent(requireContext(), StopwatchService::class.java))
        }
    }

    /** Starts a stopped or paused stopwatch, pauses a running one. */
    fun onPlayButtonClicked() {
        StopwatchCallback(this, 1).invoke(true)
    }

    /** Sorts the laps shown by 1 number, 2 lap time or 4 total time; the same field again reverses. */
    fun handleAction(sortBy: Int) {
        val flags = when (sortBy) {
            2 -> 3
            4 -> 1
            else -> 0
        }
        // The low ten bits hold the field and bit 1024 reverses the order. From 0, picking lap
        // time gives 3. Picking it again gives 3 xor 1024 = 1027, and a third time gives 3 again.
        // Number toggles between 0 and 1024.
        Lap.sortFlags = if (Lap.sortFlags and 1023 == flags) Lap.sortFlags xor 1024 else flags
        updateLaps()
    }

    /** Shows the laps, newest first until a sort is picked. */
    fun updateLaps() {
        // Copied so that sorting leaves StopwatchState.laps in its own order.
        val laps = ArrayList(StopwatchState.laps)
        if (Lap.sortFlags != 0) laps.sort()
        stopwatchAdapter.items = laps
        // Cleared so that the rebind picks the newest lap's views again from scratch.
        stopwatchAdapter.newestLapId = 0
        stopwatchAdapter.notifyDataSetChanged()
        // Needed here because an empty list binds no rows, so LapRowBinder never runs to hide the
        // header.
        binding.lapsHeader.visibility = if (laps.isEmpty()) View.GONE else View.VISIBLE
    }
}

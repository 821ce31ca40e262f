/*
 * Shows the stored timers in a list and opens a keypad dialog for editing a timer's duration.
 * onCreate registers the fragment on the default EventBus. onCreateView builds the binding and
 * list adapter and starts a background reload. onResume and every TimerEvent trigger another
 * reload. The companion helpers turn the dialog's "HHh MMm SSs" text into total seconds and back,
 * and the keypad and add-seconds listeners share the one display TextView.
 */
package app.alarm3

import tasks.DelayedAction
import store.AccentColorStore
import app.background.BackgroundExecutor
import app.ads2.DeferredTimerAction
import app.alarm2.getTimerRepository
import app.alarm2.getTimerPrefs
import app.adapters.ClickDispatcher
import app.alarm.list.TimerAdapter
import app.alarm.ui.DispatchLambda
import app.alarm.ui.StoragePermissionActivity
import app.alarmclock.timers.ResultHandler
import app.theme.ThemeHelper
import alarmui.DialogClickListener
import models.TimerEvent
import animators.FadeItemAnimator

import androidx.fragment.app.Fragment

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.commons.clocktimee.views.MyRecyclerView
import com.google.android.gms.internal.ads.FragmentTimerBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

class TimerListFragment : Fragment() {
    /**
     * Stays null until setupTimerList first runs, and is replaced whenever binding.timerList is a
     * different RecyclerView instance.
     */
    var timerAdapter: TimerAdapter? = null
    /**
     * Set to this in onCreate and handed to TimerAdapter, so it must be assigned before
     * setupTimerList runs.
     */
    lateinit var fragment: TimerListFragment
    /**
     * Assigned in onCreateView; onResume and setupTimerList read it, so both need the view to
     * exist.
     */
    lateinit var binding: FragmentTimerBinding
    /**
     * -1 marks that no timer is waiting to be shown.
     */
    val noTimerId = -1
    /**
     * Starts at noTimerId and is not changed anywhere in this class.
     */
    var pendingTimerId = noTimerId
    /**
     * Overwritten with a new ResultHandler on each showEditTimerDialog call.
     */
    var editTimerDialog: ResultHandler? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun reloadTimers(timerListFragment: TimerListFragment, scroll: Boolean = false) {
            val activity = timerListFragment.activity
            if (activity != null) {
                val timerRepository = getTimerRepository(activity)
                val task = TimersLoadTask(timerListFragment, scroll) // Pass the fragment
                BackgroundExecutor.execute(DeferredTimerAction(task, 4, timerRepository))
            }
        }

        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun addSecondsToText(textView: TextView, secondsToAdd: Int) {
            // Keeps only the digits, so "01h 30m 05s" becomes "013005".
            val currentText = textView.text.toString().filter(Char::isDigit)
            // For example, "013005" parses to 5405, and adding 30 gives 5435.
            val totalSeconds = parseTimeString(currentText) + secondsToAdd
            textView.text = formatDuration(totalSeconds)
        }

        @JvmStatic
        fun formatDuration(totalSeconds: Int): SpannableString {
            // For example, 3725 gives 1 hour, 2 minutes and 5 seconds, which formats as "01h 02m
            // 05s".
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60
            val formattedTime = String.format("%02dh %02dm %02ds", hours, minutes, seconds)
            val spannableString = SpannableString(formattedTime)
            // Indices 2, 6 and 10 are where h, m and s sit in the 11-character layout, and each of
            // those letters is drawn at half size.
            spannableString.setSpan(RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // "h"
            spannableString.setSpan(RelativeSizeSpan(0.5f), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // "m"
            spannableString.setSpan(RelativeSizeSpan(0.5f), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // "s"
            return spannableString
        }

        @JvmStatic
        fun parseTimeString(timeString: String): Int {
            // Left-pads with zeros to six digits, so "530" becomes "000530" (0h 5m 30s) and an
            // empty string becomes "000000" (0). Only the first six digits of a longer string are
            // read.
            val paddedTimeString = if (timeString.length < 6) {
                List(6 - timeString.length) { '0' }.joinToString("") + timeString
            } else {
                timeString
            }

            // A pair that is not numeric gives 0. The values are not range-checked, so "009900" is
            // read as 99 minutes.
            val hours = paddedTimeString.substring(0, 2).toIntOrNull() ?: 0
            val minutes = paddedTimeString.substring(2, 4).toIntOrNull() ?: 0
            val seconds = paddedTimeString.substring(4, 6).toIntOrNull() ?: 0

            // Debugging information
            android.util.Log.d("EditTimerDialog12", "timeString:----------- $timeString")
            android.util.Log.d("EditTimerDialog12", "parseTimeString:hours----------- $hours")
            android.util.Log.d("EditTimerDialog12", "parseTimeString:minutes----------- $minutes")
            android.util.Log.d("EditTimerDialog12", "parseTimeString:seconds----------- $seconds")

            // "000530" gives 0 + 300 + 30 = 330.
            return hours * 3600 + minutes * 60 + seconds
        }
    }

    override fun onResume() {
        super.onResume()
        // Theme colours are reapplied on every resume, before the list is set up and reloaded.
        ThemeHelper.applyThemeColors(requireContext(), binding.root)

        setupTimerList()
        reloadTimers(this)
    }

    /**
     * The first call for a view (the fragment's first, or one made again after its view was
     * destroyed) creates and attaches an adapter for that view's list and returns without calling
     * dataLoader. Later calls reapply the accent colour and reload the adapter's data.
     */
    fun setupTimerList() {
        val adapter = timerAdapter
        // The identity check (!==) catches a view that was recreated. The new RecyclerView then
        // gets a fresh adapter instead of keeping one bound to the old list.
        if (adapter == null || adapter.recyclerView !== binding.timerList) {
            // Initialize new adapter
            timerAdapter = TimerAdapter(
                requireActivity() as StoragePermissionActivity,
                fragment,
                binding.timerList,
                TimerItemCallback(this)
            )
            binding.timerList.adapter = timerAdapter
            // Returns without loading data. Callers follow this with reloadTimers to fill the new
            // adapter.
            return
        }

        // Update existing adapter
        AccentColorStore.setAccentColor(ThemeHelper.getPrimaryColor(adapter.activity))
        ThemeHelper.getBackgroundColor(requireContext())
        ThemeHelper.getTextColor(requireContext())

        // Reached only when the adapter already belongs to the current list.
        adapter.dataLoader()
    }


    /**
     * Runs on the main thread, between registration in onCreate and unregistration in onDestroy.
     * It can therefore fire while no view exists, and reloadTimers then depends only on the
     * activity being non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimerEvent) {
        reloadTimers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate pairs with unregistering in onDestroy, so the subscription lasts
        // the whole fragment lifetime, not just the view's.
        EventBus.getDefault().register(this);


        // Must run before onCreateView, because setupTimerList passes this field to TimerAdapter.
        fragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, and the root view is later cast to RelativeLayout.
        val rootView = inflater.inflate(R.layout.fragment_timer, container, false)
        // A missing view fails at once with the resource name in the message.
        val addButton = rootView.findViewById<ImageView>(R.id.timer_add)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.timer_add))
        val timerListView = rootView.findViewById<MyRecyclerView>(R.id.timer_list)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.timer_list))

        // Initialize binding
        binding = FragmentTimerBinding(rootView as RelativeLayout, addButton, timerListView)

        // Set FadeItemAnimator to the RecyclerView
        timerListView.itemAnimator = FadeItemAnimator()


        // Set click listeners
        addButton.setOnClickListener(ClickDispatcher(this,11))

        // Setup the timer list
        setupTimerList()
        // On the first call setupTimerList returns before loading, so this reload provides the
        // initial data.
        reloadTimers(this)

        val context = this.context
        if (context != null) {
            val prefs = getTimerPrefs(context)
            // The delayed action is posted only when the stored count is exactly 1, and it runs
            // one second later on the main looper.
            val appRunCount = prefs.prefs.getInt("app_run_count", 0)
            if (appRunCount == 1) {
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this,11), 1000)
            }
        }
        return binding.root
    }

    /**
     * Requires the host activity to be a StoragePermissionActivity, because the ResultHandler is
     * built with a direct cast before the safe cast below.
     */
    fun showEditTimerDialog(timer: Timer) {
        val loadTimerAction = DispatchLambda(this,15)
        editTimerDialog = ResultHandler(
            activity as StoragePermissionActivity,
            timer,
            loadTimerAction
        )

        val activity = this.activity as? StoragePermissionActivity ?: return
        val dialog = Dialog(activity).apply {
            setContentView(R.layout.new_edit_timer_dialog)
            // Assumes the dialog has a window, and stretches it to full width.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // show() is called before the views are looked up. setContentView has already inflated
            // them, so findViewById works.
            show()
        }

        // UI Elements
        val closeButton: ImageView = dialog.findViewById(R.id.btnClose)
        val timerDisplay: TextView = dialog.findViewById(R.id.tvTime)
        // Digits 0 to 9 and then delete; every one gets a DialogClickListener bound to the same
        // timerDisplay.
        val numberButtons = arrayOf<Button>(
            dialog.findViewById(R.id.btn0),
            dialog.findViewById(R.id.btn1),
            dialog.findViewById(R.id.btn2),
            dialog.findViewById(R.id.btn3),
            dialog.findViewById(R.id.btn4),
            dialog.findViewById(R.id.btn5),
            dialog.findViewById(R.id.btn6),
            dialog.findViewById(R.id.btn7),
            dialog.findViewById(R.id.btn8),
            dialog.findViewById(R.id.btn9),
            dialog.findViewById(R.id.btnDelete)
        )

        val secondsView: LinearLayout = dialog.findViewById(R.id.tvSeconds)
        val secondsDescriptionTextView: TextView = dialog.findViewById(R.id.secondsDescriptionTextView)
        val minutesDescriptionTextView: TextView = dialog.findViewById(R.id.minutesDescriptionTextView)
        val hoursDescriptionTextView: TextView = dialog.findViewById(R.id.hoursDescriptionTextView)
        val confirmButton: TextView = dialog.findViewById(R.id.btnOkay)

        // Set initial time display
        timerDisplay.text = formatDuration(timer.seconds)

        // Keypad number button click listeners
        numberButtons.forEach { button ->
            if (button == null) {
                Log.d("EditTimerDialog11", "Button reference is null!")
            } else {
                Log.d("EditTimerDialog11", "Button ${button.text} is ready")
            }

            // A null lookup is only logged, and the safe call leaves that button without a
            // listener.
            button?.setOnClickListener(DialogClickListener(button, this, timerDisplay, 5))
        }

        // Add seconds-related click listeners
        secondsView.setOnClickListener(AddSecondsClickListener(this, timerDisplay, 0))
        secondsDescriptionTextView.setOnClickListener(AddSecondsClickListener(this, timerDisplay, 1))
        minutesDescriptionTextView.setOnClickListener(AddSecondsClickListener(this, timerDisplay, 2))
        hoursDescriptionTextView.setOnClickListener(AddSecondsClickListener(this, timerDisplay, 3))

        // Confirm button logic
        confirmButton.setOnClickListener(
            app.ads2.DialogClickListener(this, timerDisplay, timer, activity, dialog, 3)
        )

        // Close button logic
        closeButton.setOnClickListener(
            app.adapters.DialogClickListener(dialog, 10, this)
        )
    }

    override fun onDestroy() {
        // Unregistering before super mirrors the registration in onCreate, so no events arrive
        // after destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

/*
 * Drives the timers from EventBus events. The start, pause, reset and delete handlers all run on
 * the main thread and keep at most one CountDownTimer per timer id. Each handler writes the state
 * change to the database and then refreshes TimerService. Every write goes through save, which
 * also posts TimerEvent so views reload. ensure must run first, since it sets the context and
 * registers the handlers.
 */
package timerdata

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TimerService
import models.PauseTimerEvent
import models.ResetTimerEvent
import models.StartTimerEvent
import models.TimerEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/** Runs the timers: counts down each started timer, stores its state and keeps [TimerService] in step. */
object TimerEngine {
    private lateinit var context: Context
    /**
     * Keyed by timer id; an entry means a live countdown, and every handler removes it before the
     * timer leaves Running.
     */
    private val countdowns = HashMap<Int, CountDownTimer>()

    @Synchronized
    fun ensure(context: Context) {
        this.context = context.applicationContext
        if (EventBus.getDefault().isRegistered(this)) return
        EventBus.getDefault().register(this)
        // A new process picks up the timers that were running from their last stored tick.
        Handler(Looper.getMainLooper()).post {
            for (timer in TimerRepository.dao(context).getTimers()) {
                val state = timer.state
                // Ids already in the map, such as one started by an event handled before this post
                // ran, are skipped. The rest resume from the stored remaining time, so a tick of
                // 42000 restarts a 42-second countdown.
                if (state is TimerState.Running && timer.id !in countdowns) onStart(StartTimerEvent(timer.id!!, state.tick))
            }
        }
    }

    private fun save(timer: Timer, state: TimerState) {
        timer.state = state
        TimerRepository.dao(context).insertOrUpdateTimer(timer)
        EventBus.getDefault().post(TimerEvent)
    }

    /** The row as stored now: a countdown holds the timer as it was at start, and its duration may have been edited since. */
    private fun stored(timer: Timer) = TimerRepository.dao(context).getTimer(timer.id!!) ?: timer

    private fun full(timer: Timer) = TimeUnit.SECONDS.toMillis(timer.seconds.toLong())

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStart(event: StartTimerEvent) {
        val timer = TimerRepository.dao(context).getTimer(event.timerId) ?: return
        // Cancelling the old countdown first keeps a restart from leaving two countdowns writing
        // the same row.
        countdowns.remove(event.timerId)?.cancel()
        save(timer, TimerState.Running(full(timer), event.duration))
        countdowns[event.timerId] = object : CountDownTimer(event.duration, 1000) {
            override fun onTick(left: Long) {
                // Writes onto the row as it is now, so edits made since the start are not
                // overwritten by the copy captured here.
                save(stored(timer), TimerState.Running(full(timer), left))
            }

            override fun onFinish() {
                // Removed before saving, so the map never holds a finished timer.
                countdowns.remove(event.timerId)
                save(stored(timer), TimerState.Finished)
                TimerService.showFinished(context, timer)
                TimerService.update(context)
            }
        }.start()
        TimerService.update(context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPause(event: PauseTimerEvent) {
        val timer = TimerRepository.dao(context).getTimer(event.timerId) ?: return
        // The remaining time comes from the event; nothing counts down again until a new start
        // event arrives.
        countdowns.remove(event.timerId)?.cancel()
        save(timer, TimerState.Paused(full(timer), event.tick))
        TimerService.update(context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: ResetTimerEvent) {
        val timer = TimerRepository.dao(context).getTimer(event.timerId) ?: return
        countdowns.remove(event.timerId)?.cancel()
        TimerService.hideFinished(context, event.timerId)
        save(timer, TimerState.Idle)
        TimerService.update(context)
    }

    // used by rest
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelete(event: app.events.TimerDeletedEvent) {
        // Unlike the other handlers, this one does not look the row up first. Since save is
        // skipped, TimerEvent is posted here directly.
        countdowns.remove(event.timerId)?.cancel()
        TimerService.hideFinished(context, event.timerId)
        TimerRepository.dao(context).deleteTimer(event.timerId)
        EventBus.getDefault().post(TimerEvent)
        TimerService.update(context)
    }
}

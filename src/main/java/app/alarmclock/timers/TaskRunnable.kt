package app.alarmclock.timers

import android.app.Dialog
import android.app.job.JobParameters
import android.content.Context
import android.database.SQLException
import android.graphics.Typeface
import android.os.Looper
import android.os.StrictMode
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.HandlerCompat
import com.google.android.datatransport.Priority
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inject.Provider
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import app.alarm3.StopwatchFragment
import app.helpers.StopwatchStatus
import app.alarm3.StopwatchTicker

import app.ads.AppOpenFullScreenCallback
import app.ads2.FullScreenAdCallback
import app.ads2.InterstitialLoadCallback

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

import io.appmetrica.analytics.impl.D0_2
import io.appmetrica.analytics.impl.S_2
import io.appmetrica.analytics.impl.p0_2
import io.appmetrica.analytics.impl.r4_2
import io.appmetrica.analytics.impl.w0_2
import io.appmetrica.analytics.impl.zb
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/**
 * Runnable that performs one of several deferred tasks, selected by [task],
 * on [target] with [argument].
 */
class TaskRunnable(val target: Any?, val task: Int, val argument: Any?) :
    Runnable {

    /**
     * This constructor always selects task 8 and sets Home_Screen_Activity as the class passed on
     * to AppHelpers.openAndFinish.
     */
    constructor(callback: FullScreenAdCallback) : this(callback, 8, Home_Screen_Activity::class.java)

    override fun run() {
        // Each task number fixes the types expected in target and argument, and an unchecked cast
        // throws ClassCastException if they do not match. Numbers outside 0 to 28 fall through to
        // the else branch.
        when (task) {
            0 -> {
                val completion = argument as TaskCompletionSource<Any?>
                val source = target as B5.t_2
                // A failure in source.a() goes to completion.setException and does not propagate out of
                // run().
                try {
                    completion.setResult(source.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }

            1 -> {
                val cacheManager = target as F5.w_2
                val context = argument as Context?
                if (cacheManager.a == null && context != null) {
                    cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }

            2 -> {
                val appStartTrace = target as AppStartTrace
                val build =
                    (argument as P5.y_2).build() as TraceMetric
                appStartTrace.b.c(build, P5.g.FOREGROUND_BACKGROUND)
            }

            3 -> {
                val handler = HandlerCompat.createAsync(Looper.getMainLooper())
                // 5 seconds plus up to one second of random jitter
                val jitter = Random().nextInt(Math.max(1000, 1))
                // Math.max(1000, 1) is always 1000, so jitter is 0 to 999 and the delay runs from
                // 5000 to 5999 ms. For example, a jitter of 432 gives 5432 ms.
                handler.postDelayed(
                    M0.e_2(argument as Context, 0),
                    (jitter + 5000).toLong()
                )
            }

            4 -> {
                val alarmPreviewActivity = target as AlarmPreviewActivity
                val pattern = argument as LongArray
                val vibrator = alarmPreviewActivity
                    .getSystemService("vibrator") as Vibrator
                // The vibrator is stored on the activity before vibrating, so the activity can
                // cancel it later.
                alarmPreviewActivity.vibrator = vibrator
                // A repeat index of 0 loops the whole pattern until it is cancelled.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        pattern,
                        0
                    )
                )
            }

            5 -> {
                val alarmPreviewActivity11 = target as AlarmPreviewActivity11
                val pattern = argument as LongArray
                val vibrator = alarmPreviewActivity11
                    .getSystemService("vibrator") as Vibrator
                alarmPreviewActivity11.vibrator = vibrator
                // A repeat index of 0 loops the pattern until it is cancelled through the stored
                // vibrator.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        pattern,
                        0
                    )
                )
            }

            6 -> {
                val analogClockActivity = target as AnalogClockActivity
                // Below STARTED nothing happens: no ad is shown and the dialog stays open.
                if (analogClockActivity.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                ) {
                    val interstitialAd =
                        AppHelpers.interstitialAd
                    interstitialAd?.show(analogClockActivity)
                    (argument as Dialog).dismiss()
                }
            }

            7 -> {
                val activity = (target as AppOpenFullScreenCallback).first as AnalogClockActivity
                AppHelpers.preloadInterstitial(activity)
                AppHelpers.openAndFinish(activity, argument as Class<*>)
            }

            8 -> {
                val fullScreenAdCallback = target as FullScreenAdCallback
                // The flag is cleared before navigating away from the dismissed ad.
                ContextHelpers.interstitialActive = false
                val interstitialLoadCallback =
                    fullScreenAdCallback.target as InterstitialLoadCallback
                AppHelpers.preloadInterstitial(interstitialLoadCallback.host as AnalogClockActivity)
                Log.d("ADTRACE", "onAdDismissedFullScreenContent: ---")
                AppHelpers.openAndFinish(
                    interstitialLoadCallback.host,
                    argument as Class<*>
                )
            }

            9 -> {
                val digitalClockActivity = target as Digital_Clock_Activity
                if (digitalClockActivity.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                ) {
                    val interstitialAd2 =
                        AppHelpers.interstitialAd
                    interstitialAd2?.show(digitalClockActivity)
                    (argument as Dialog).dismiss()
                }
            }

            10 -> {
                val intentHandlerActivity = target as IntentHandlerActivity
                intentHandlerActivity.saveAlarm(argument as Alarm)
                intentHandlerActivity.finish()
            }

            11 -> {
                val mainActivity = target as MainActivity
                if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    val interstitialAd3 =
                        AppHelpers.interstitialAd
                    interstitialAd3?.show(mainActivity)
                    (argument as Dialog).dismiss()
                }
            }

            12 -> {
                val manager = target as N5.f_2
                val event = argument as N5.b_2
                manager.d(event.a, event.b)
            }

            13 -> {
                val command = target as Runnable
                val executor = argument as P0.y_2
                // The finally block makes executor.a() run even when the command throws. The
                // exception still propagates.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (List<*>) -> Unit
                val alarms = argument as List<*>
                callback(alarms)
            }

            15 -> {
                val stopwatchFragment = target as StopwatchFragment
                val state = argument as StopwatchStatus
                val running = StopwatchStatus.RUNNING
                val iconRes = if (state == running) R.drawable.ic_pause else R.drawable.ic_play
                f5.d0_2.e(stopwatchFragment.requireContext())
                val binding = stopwatchFragment.binding
                val resources = stopwatchFragment.resources
                val drawable = resources.getDrawable(iconRes)!!
                binding.stopwatchStartStop.setImageDrawable(drawable)
                if (state == running) {
                    Log.d("SWTRACE104", "onStateChanged:ifffffff ")
                    stopwatchFragment.binding.stopwatchLap.setVisibility(View.VISIBLE)
                    stopwatchFragment.binding.stopwatchLap.setImageResource(R.drawable.ic_lap)
                    // Any earlier ticker is cancelled first, so only one ticker runs at a time.
                    stopwatchFragment.countDownTimer?.cancel()
                    val ticker = StopwatchTicker(stopwatchFragment)
                    stopwatchFragment.countDownTimer = ticker
                    ticker.start()
                } else {
                    stopwatchFragment.binding.stopwatchLap.setImageResource(R.drawable.ic_share)
                    // The ticker stops for every state other than RUNNING.
                    stopwatchFragment.countDownTimer?.cancel()
                    Log.d("SWTRACE104", "onStateChanged:elseeeeee ")
                }
                val resetView: View = stopwatchFragment.binding.stopwatchReset
                // Reset stays visible while running or paused and is hidden only when STOPPED.
                // INVISIBLE keeps its layout space.
                if (state != StopwatchStatus.STOPPED) {
                    resetView.setVisibility(View.VISIBLE)
                } else {
                    resetView.setVisibility(View.INVISIBLE)
                }
            }

            16 -> {
                (target as JobInfoSchedulerService).jobFinished(
                    argument as JobParameters,
                    false
                )
            }

            17 -> {
                val optionalProvider = target as X4.m_2
                val provider = argument as Provider<Any?>
                // provide() may succeed only once. A second call finds b already replaced and
                // throws.
                if (optionalProvider.b !== X4.m_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and the provider installed under the lock. The
                // handler then runs outside it.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pending
                }
                handler.handle(provider)
            }

            18 -> {
                val providerSet = target as X4.l_2
                val provider = argument as Provider<Any?>
                synchronized(providerSet) {
                    // While b is null, providers are queued in a. Once b exists, each provider is
                    // resolved immediately with get().
                    if (providerSet.b == null) {
                        providerSet.a.add(provider)
                    } else {
                        providerSet.b.add(provider.get())
                    }
                }
            }

            19 -> {
                val threadFactory = target as Y4.a_2
                // Priority and strict mode policy apply to the thread running this task, and are
                // set before the runnable starts.
                android.os.Process.setThreadPriority(threadFactory.c)
                val policy = threadFactory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }

            20 -> {
                val callable = target as Callable<*>
                val holder = argument as D1.c_2
                try {
                    // A successful result goes to i. Any exception from call() goes to j instead
                    // of propagating.
                    val result = callable.call()
                    (holder.a as Y4.h).i(result)
                } catch (e: Exception) {
                    (holder.a as Y4.h).j(e)
                }
            }

            21 -> {
                val componentActivity = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                val fragmentActivity = componentActivity as FragmentActivity
                val observer = androidx.activity.h(dispatcher, fragmentActivity)
                fragmentActivity.lifecycle.addObserver(observer)
            }

            22 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }

            23 -> {
                val command = argument as Runnable
                // This is the same as task 13, but with target and argument swapped.
                val executor = target as P0.y_2
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }

            24 -> {
                val worker = target as g1.o_2
                val future = argument as Future<*>
                if (worker.q.a is q1.a_2) {
                    // cancel(true) may interrupt the future's thread if it is already running.
                    future.cancel(true)
                }
            }

            25 -> {
                D0_2.a(target as D0_2, argument as PluginErrorDetails)
            }

            26 -> {
                (target as p0_2).a(argument as r4_2)
            }

            27 -> {
                w0_2.a(target as w0_2, argument as Context)
            }

            28 -> {
                zb.a(target as zb, argument as S_2)
            }

            else -> {
                val sender = target as j5.c_2
                // An SQLException from the forced send is swallowed, so the latch below is still
                // counted down and waiters are released.
                try {
                    val transport = sender.h
                    val priority = Priority.HIGHEST
                    if (transport is R2.r_2) {
                        // The transport context is rebuilt at HIGHEST priority and submitted with
                        // 1 as the second argument.
                        val transportContext = transport.a.b(priority)
                        R2.s_2.a().d.a(transportContext, 1)
                    } else {
                        val tag = "TRuntime.".plus("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e: SQLException) {
                    // ignored
                }
                (argument as CountDownLatch).countDown()
            }
        }
    }
}

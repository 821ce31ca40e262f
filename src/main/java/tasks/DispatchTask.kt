/*
 * Runnable that performs one of three jobs, chosen by kind, on four untyped arguments that are
 * cast inside run. Kind 0 schedules an event through a transport runtime's backend registry and
 * reports the outcome to the given callback. Kind 1 starts a timer service in the foreground with
 * a timer's notification. Any other kind passes its four arguments to D0_2.a. The caller must pass
 * objects of exactly the types each branch casts to, in that order; otherwise the cast throws
 * ClassCastException out of run.
 */
package tasks

import app.alarmclock.timers.ScheduleTask
import com.google.android.datatransport.TransportScheduleCallback
import factory.TransportFactory
import event.Event
import event.TransportContext
import store.EventStore
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TimerService
import com.google.android.gms.internal.measurement.ContextHelpers
import io.appmetrica.analytics.impl.D0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

/**
 * Runs one of several deferred jobs, chosen by [kind].
 */
class DispatchTask(val first: Any, val second: Any, val third: Any, val fourth: Any, val kind: Int) :
    Runnable {

        override fun run() {

            when(kind){
                // Schedules an event on the backend registered for its transport context
                0 ->{
                    val mTransportRuntime  = first as TransportRuntime
                val mTransportContext  = second as TransportContext
                val mCallback  = third as TransportScheduleCallback
                val mEvent  = fourth as Event
                val mLogger = TransportRuntime.LOGGER

                try {
                    // The backend is looked up by the context's backend name. A missing entry is
                    // reported to the callback as an IllegalArgumentException instead of being
                    // thrown.
                    val transportFactory = mTransportRuntime
                        .mBackendRegistry[mTransportContext.backendName]
                    if (transportFactory == null) {
                        val message = String.format(
                            "Transport backend '%s' is not registered",
                            mTransportContext.backendName
                        )
                        mLogger.warning(message)
                        mCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The transport is created from the event, and ScheduleTask then runs
                        // inside the event store's transaction; onSchedule(null) signals success
                        // only after that call returns.
                        val transport = (transportFactory as TransportFactory).create(mEvent)
                        (mTransportRuntime.mScheduler as EventStore).runInTransaction(
                            ScheduleTask(
                                mTransportRuntime,
                                mTransportContext,
                                transport,
                                3
                            )
                        )
                        mCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Exceptions from the lookup, the transport creation or the transaction are
                    // logged and passed to the callback, so after the casts, failures reach the
                    // caller through the callback.
                    mLogger.warning("Error scheduling event " +e.message )
                    mCallback.onSchedule(e)
                }

                }

                // Puts the timer service in the foreground with the first timer's notification
                // First - service, second - mText, third - mLabel, fourth - timer
                1 -> {

                    val mTimerService=first as TimerService
                    val mText=second as String
                    val mLabel=third as String
                    val mTimerEntity=fourth as Timer


                    try {

                        // A null timer id throws here and goes to the catch, so the service is not
                        // started in the foreground.
                        val mTimerId = mTimerEntity.id!!


                        // The notification id 10000 is different from the 10001 that
                        // StopwatchListener uses.
                        mTimerService.startForeground(
                            10000,
                            mTimerService.buildNotification(
                                mTimerId,
                                mText,
                                mLabel
                            )
                        )
                    } catch (e: Exception) {
                        // Failures go to ContextHelpers.showError with the service instead of propagating out of
                        // run.
                        ContextHelpers.showError(mTimerService, e)
                    }
                }

                // Reports a plugin error
                else -> {

                    // This branch has no try, so a failed cast or an exception from D0_2.a
                    // propagates out of run.
                    val mCrashContext  = first as D0_2
                    val mSInternalOriginName  = second as String
                    val mErrorName  = third as String
                    val pluginErrorDetails  = fourth as PluginErrorDetails

                    D0_2.a(mCrashContext,mSInternalOriginName,mErrorName,pluginErrorDetails)

                }
            }
        }
    }

/*
 * Sealed, so a when over a TimerState must cover Idle, Running, Paused and Finished.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.models

/** Where a timer is: idle, counting down, paused or done; times are milliseconds. */
sealed class TimerState {
    object Idle : TimerState()

    data class Running(val duration: Long, val tick: Long) : TimerState()

    data class Paused(val duration: Long, val tick: Long) : TimerState()

    object Finished : TimerState()
}

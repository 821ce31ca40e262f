/*
 * A mutable timer record. startNewTimer copies a stored timer with a null id and the Idle state.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.models

data class Timer(
    var id: Int?,
    var seconds: Int,
    var state: TimerState,
    var vibrate: Boolean,
    var soundUri: String,
    var soundTitle: String,
    var label: String,
    var createdAt: Long,
    var channelId: String?,
    var oneShot: Boolean = false
)

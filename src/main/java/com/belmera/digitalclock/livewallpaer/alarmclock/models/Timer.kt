package com.belmera.digitalclock.livewallpaer.alarmclock.models

/** A countdown timer as stored in the `timers` table. */
data class Timer(
    val id: Int?,
    var seconds: Int,
    val state: TimerState,
    var vibrate: Boolean,
    val soundUri: String,
    val soundTitle: String,
    var label: String,
    val createdAt: Long,
    var channelId: String?,
    val oneShot: Boolean = false,
)

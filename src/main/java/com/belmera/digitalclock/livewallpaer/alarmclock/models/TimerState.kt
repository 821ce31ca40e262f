package com.belmera.digitalclock.livewallpaer.alarmclock.models

sealed class TimerState {
    object Idle : TimerState()
}

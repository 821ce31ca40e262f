/*
 * Holds a TimerState under one field, so Gson serializes it as a single-key object.
 */
package models

import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState

data class StateWrapper(val state: TimerState)

package app.alarm3

/** Sent after every reload of the alarm list. */
const val BROADCAST_REFRESH_ALARMS = "com.belmera.digitalclock.livewallpaer.alarmclock.REFRESH_ALARMS"

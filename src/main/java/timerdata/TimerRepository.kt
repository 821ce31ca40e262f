package timerdata

import android.content.Context

/** The timers store; only built so far (the timers area adds its members). */
class TimerRepository(val context: Context, kind: Int)

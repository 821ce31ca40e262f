/*
 * Every method calls the shared DAO directly and passes its result to the callback before
 * returning, so callers get no asynchrony. The companion keeps one DAO per application context.
 */
package timerdata

import android.content.Context
import androidx.room.Room
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import dao.TimerDaoImpl

/** The timers store. Calls run on the caller's thread; the first use also starts the timer engine. */
class TimerRepository(val context: Context, kind: Int) {
    /**
     * Initialised before the init block runs, by declaration order.
     */
    val timerDao: TimerDaoImpl = dao(context)

    init {
        TimerEngine.ensure(context)
    }

    fun insertOrUpdateTimer(timer: Timer, callback: (Long) -> Unit) {
        callback(timerDao.insertOrUpdateTimer(timer))
    }

    fun updateTimer(timer: Timer, callback: (Long) -> Any?) {
        callback(timerDao.insertOrUpdateTimer(timer))
    }

    fun getTimers(callback: (List<Timer>) -> Unit) = callback(timerDao.getTimers())

    fun getTimer(id: Int, callback: (Timer?) -> Unit) = callback(timerDao.getTimer(id))

    fun deleteTimer(id: Int) = timerDao.deleteTimer(id)

    companion object {
        private var instance: TimerDaoImpl? = null
        private var owner: Context? = null

        // Compared by identity, so the cached DAO is reused only for the same application context;
        // a different one, as in a new test application, builds a fresh database and replaces the
        // cache. Main-thread queries are allowed because callers, the engine's main-thread
        // handlers included, query on the main thread.
        @Synchronized
        fun dao(context: Context): TimerDaoImpl = instance.takeIf { owner === context.applicationContext } ?: TimerDaoImpl(
            Room.databaseBuilder(context.applicationContext, TimerDatabase::class.java, "timers.db")
                .allowMainThreadQueries().build()
        ).also { instance = it; owner = context.applicationContext }
    }
}

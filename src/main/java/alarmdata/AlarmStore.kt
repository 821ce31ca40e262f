/*
 * Reads and writes a few settings in the private SharedPreferences file "Prefs", each with a
 * fallback when unset.
 */
package alarmdata

import android.content.Context
import android.content.SharedPreferences
import android.media.RingtoneManager
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.gson.Gson

/** The app's preferences: alarm list sort, snooze minutes, warnings shown, the user's own sounds. */
class AlarmStore(@JvmField val context: Context, kind: Int) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    /**
     * Ten until a value has been saved.
     */
    fun getSnoozeTime(): Int = prefs.getInt("snooze_minutes", 10)
    fun setSnoozeTime(minutes: Int) = prefs.edit().putInt("snooze_minutes", minutes).apply()

    /**
     * Falls back to the system default alarm sound when no timer sound was saved.
     */
    fun getTimerSoundUri(): String = prefs.getString("timer_sound_uri", null)
        ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString()

    /**
     * Each call replaces the JSON under the same key, so only the last alarm saved is kept.
     */
    fun save(alarm: Alarm) = prefs.edit().putString("alarm_last_config", Gson().toJson(alarm)).apply()
}

/*
 * Wraps one app-private SharedPreferences file chosen by kind: 1 opens MyPreferences, and any
 * other value opens InvestmentDetails. Each setter writes a single key with apply, so the
 * in-memory value changes at once while the disk write happens asynchronously and reports no
 * failure.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context, kind: Int) {
    @JvmField
    val prefs: SharedPreferences =
        when (kind) {
            1 -> context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            else -> context.getSharedPreferences("InvestmentDetails", Context.MODE_PRIVATE)
        }

    fun setBackgroundResId(resId: Int) {
        val editor = prefs.edit()
        editor.putInt("BACKGROUND_RES_ID", resId)
        editor.apply()
    }

    companion object {
        /**
         * Volatile, so a PreferenceStore stored here by one thread is seen by other threads.
         */
        @Volatile
        var instance: PreferenceStore? = null
    }

    fun setColorCode(colorCode: Int) {
        val editor = prefs.edit()
        editor.putInt("colorCode", colorCode)
        editor.apply()
    }

    fun setDateFontType(fontType: Int) {
        val editor = prefs.edit()
        editor.putInt("DATE_FONT_TYPE", fontType)
        editor.apply()
    }

    fun setDateFormat(dateFormat: String) {
        val editor = prefs.edit()
        editor.putString("DATE_FORMAT", dateFormat)
        editor.apply()
    }

    fun setTimeFormat(timeFormat: String) {
        val editor = prefs.edit()
        editor.putString("TIME_FORMAT", timeFormat)
        editor.apply()
    }
}

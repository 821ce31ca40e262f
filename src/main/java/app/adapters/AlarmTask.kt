/*
 * Runs one of two deferred actions chosen by type. Type 0 tints the timer colour view of a
 * TimerAdapter's activity with the contrast colour for index. Any other type treats instance as a
 * Context and index as an alarm id, and disables that alarm when its days value is negative.
 */
package app.adapters

import callbacks.Supplier0
import app.store.AlarmStore
import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import app.alarm2.getAlarmRepository
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class AlarmTask(
    val index : Int,
    val type : Int,
    val instance: Any
) : Supplier0 {


    override fun invoke(): Any {
        when (type) {

            0 -> {
                val alarmColor = (instance as TimerAdapter).activity.findViewById<ImageView>(R.id.item_timer_color)
                alarmColor?.apply {
                    setColorFilter(AlarmStore.getContrastColor(index), PorterDuff.Mode.SRC_IN)
                }
            }
            else -> {
                getAlarmRepository(instance as Context).getAlarm(index)?.let {
                    if(it.days < 0){
                        // One-shot alarms are disabled by writing the changed alarm back through
                        // updateAlarms; the others go through setAlarmEnabled by id.
                        if(it.oneShot){
                            it.isEnabled = false
                            getAlarmRepository(instance).updateAlarms(arrayListOf(it))
                        }else {
                            getAlarmRepository(instance).setAlarmEnabled(it.id, false)
                        }
                    }
                }
            }
        }
        return Unit
    }
}

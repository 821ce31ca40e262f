/*
 * Finishes the given IntentHandlerActivity when invoked; both kind branches do the same, so kind
 * has no effect.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity

class FinishActivityAction(
    private val activity: IntentHandlerActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        when (this.kind) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}

/*
 * Adapts a Boolean callback into a no-argument function that passes false and returns Unit,
 * whatever mode holds.
 */
package app.alarm2

import kotlin.jvm.internal.Lambda

class FalseCallbackInvoker(val mode: Int, val callback: (Boolean) -> Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Invokes the callback with `false`.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> this.callback.invoke(false)
            else -> this.callback.invoke(false)
        }
        return Unit
    }
}

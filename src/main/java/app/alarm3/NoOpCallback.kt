/*
 * A Callback1 that ignores its argument and always returns Unit.
 */
package app.alarm3

import app.functions.Callback1

object NoOpCallback : Callback1 {
    override fun invoke(it: Any): Any = Unit
}

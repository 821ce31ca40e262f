/*
 * Pause carries the tick and reset only the id; TimerStartEvent is just another name for
 * StartTimerEvent.
 */
package models

/** Posted on the EventBus when the stored timers changed. */
object TimerEvent

/** Starts (or resumes) a timer with [duration] milliseconds left. */
class StartTimerEvent(val timerId: Int, val duration: Long)

typealias TimerStartEvent = StartTimerEvent

class PauseTimerEvent(val timerId: Int, val tick: Long)

class ResetTimerEvent(val timerId: Int)

package app.events

/** Posted on the EventBus when the user deletes the timer [timerId]. */
class TimerDeletedEvent(val timerId: Int)

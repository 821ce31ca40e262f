package models

/** Posted on the EventBus when the stored alarms changed. */
class AlarmEvent

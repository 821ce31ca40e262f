/*
 * As a fun interface, it can be written as a lambda that takes the task, which may be null.
 */
package app.tasks

import com.google.android.gms.tasks.Task

/** A listener RestoreHolder kind 7 queues and runs once a task completes. */
fun interface CompletionListener {
    fun onComplete(task: Task<*>?)
}

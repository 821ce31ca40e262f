/*
 * Receives the result of a Play in-app review request and, on success, launches the review flow
 * with the returned ReviewInfo. It attaches MultiModeCallback instances for the failure and the
 * completion of that flow. An unsuccessful request is ignored.
 */
package app.ads2

import android.app.Activity
import android.content.Context

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import app.alarmclock.timers.MultiModeCallback
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowCompleteListener(
    private val manager: ReviewManager,
    private val context: Context,
    private val action: Int
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        when (action) {
            0 -> {
                if (task.isSuccessful) {
                    // Task completed
                    val reviewInfo = task.result
                    // context must be an Activity here, otherwise the cast throws
                    // ClassCastException.
                    val flow = manager.launchReviewFlow(context as Activity, reviewInfo)
                    flow.addOnFailureListener(TaskExecutors.MAIN_THREAD, MultiModeCallback(12))
                    (flow as Task<Any?>).addOnCompleteListener(MultiModeCallback(13))
                }
            }

            else -> {
                // Same steps as action 0. Only the codes given to MultiModeCallback differ: 21 and
                // 22 instead of 12 and 13.
                if (task.isSuccessful) {
                    // Task completed
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(context as Activity, reviewInfo)
                    flow.addOnFailureListener(TaskExecutors.MAIN_THREAD, MultiModeCallback(21))
                    (flow as Task<Any?>).addOnCompleteListener(MultiModeCallback(22))
                }
            }
        }
    }
}

package app.ads2

import android.app.Activity
import android.content.Context

import com.google.android.gms.tasks.Task
import app.alarmclock.timers.MultiModeCallback
import app.review.ReviewPromptManager
import app.reviewapi.ReviewDetails
import app.tasks.CompletionListener
import app.tasks.ExecutorHolder

class ReviewFlowCompleteListener(
    private val manager: ReviewPromptManager,
    private val context: Context,
    private val action: Int
) : CompletionListener {
    override fun onComplete(task: Task<*>) {
        when (action) {
            0 -> {
                if (task.j()) {
                    // Task completed
                    val reviewInfo = task.h() as ReviewDetails
                    val flow = manager.launchReview(context as Activity, reviewInfo)
                    flow.c(ExecutorHolder.executor, MultiModeCallback(12))
                    flow.l(MultiModeCallback(13))
                }
            }

            else -> {
                if (task.j()) {
                    // Task completed
                    val reviewInfo = task.h() as ReviewDetails
                    val flow = manager.launchReview(context as Activity, reviewInfo)
                    flow.c(ExecutorHolder.executor, MultiModeCallback(21))
                    flow.l(MultiModeCallback(22))
                }
            }
        }
    }
}

/*
 * Handles the three buttons of a star-rating dialog shown by Setting_Activity, chosen by action.
 * Action 0 clears the five star tap counters and closes the dialog. Action 1 refuses to submit
 * until at least one counter is non-zero, then marks the app rated, closes the dialog and starts
 * the in-app review flow. Any other action opens an email compose intent, then marks the app rated
 * and closes the dialog.
 */
package app.ads2

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import app.alarmclock.timers.MultiModeCallback
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewManagerFactory
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ValueHelpers

class RatingDialogClickListener(
    @JvmField val activity: Setting_Activity,
    @JvmField val rateDialog: Dialog,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The counters live on the activity, so clearing them makes a later submit check
                // see all zeros until a star is tapped again.
                activity.firstTapCount = 0
                activity.secondTapCount = 0
                activity.thirdTapCount = 0
                activity.fourthTapCount = 0
                activity.fifthTapCount = 0
                rateDialog.dismiss()

            }
            1 -> {
                ValueHelpers.logValue(activity.firstTapCount, "Rating: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.secondTapCount, "Rating1: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.thirdTapCount, "Rating2: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.fourthTapCount, "Rating3: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.fifthTapCount, "Rating4: ", "NIRRRRUU")

                // With no star tapped, only a toast appears and the dialog stays open for another
                // try.
                if (activity.firstTapCount == 0 && activity.secondTapCount == 0 && activity.thirdTapCount == 0 && activity.fourthTapCount == 0 && activity.fifthTapCount == 0) {
                    Log.d("NIRRRRUU", "Rating: ======iffffffffff=======")
                    Toast.makeText(activity, "Please Fill Star.", Toast.LENGTH_SHORT).show()
                } else {
                    Log.d("NIRRRRUU", "Rating: =====elseeee========")
                    AppHelpers.markRated(activity)

                    rateDialog.dismiss()

                    try {
                        // The application context is preferred, and the activity itself is used
                        // when it is null.
                        val context: Context = activity.applicationContext ?: activity
                        val reviewClient = ReviewManagerFactory.create(context)
                        val task = reviewClient.requestReviewFlow()
                        // Completion is handled by ReviewFlowCompleteListener, which receives the
                        // client and the activity. Failures go to MultiModeCallback(20) on the
                        // main thread.
                        task.addOnCompleteListener(ReviewFlowCompleteListener(reviewClient, activity, 1))
                        val failureListener = MultiModeCallback(20)
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener)
                    } catch (e: ActivityNotFoundException) {
                        Log.d("ANJUU66", "ActivityNotFoundException: ${e.message}")
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // The mail intent is restricted to a single package, so no chooser appears. If
                // that package is absent, startActivity throws ActivityNotFoundException, which is
                // logged.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:support@mail.example")
                    setPackage("com.google.android.gm") // Ensures it opens in Gmail
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("dds", "onClick: $e")
                }
                // The app is marked rated and the dialog closes even if the mail app could not be
                // opened.
                AppHelpers.markRated(activity)
                rateDialog.dismiss()

            }
        }
    }
}

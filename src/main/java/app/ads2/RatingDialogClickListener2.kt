/*
 * Handles the three buttons of the rating dialog on Home_Screen_Activity, chosen by a fixed action
 * code: contact by email, cancel, or submit. It reads and clears the five star tap counters that
 * StarToggleClickListener keeps on the activity, and treats any nonzero counter as a chosen
 * rating. Submitting hands off to the Play in-app review API, and the result of that request goes
 * to ReviewFlowCompleteListener.
 */
package app.ads2

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ValueHelpers
import app.alarmclock.timers.MultiModeCallback
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewManagerFactory

class RatingDialogClickListener2(
    private val activity: Home_Screen_Activity,
    private val dialog: Dialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The intent is limited to one mail app package. If that app is missing, the
            // ActivityNotFoundException is only logged, and the app is still marked rated and the
            // dialog dismissed.
            0 -> { // Email click action
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:support@mail.example")
                    setPackage("com.google.android.gm")
                }
                try {
                    activity.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("dds", "onClick: $e")
                }
                AppHelpers.markRated(activity)
                dialog.dismiss()
            }

            // Clearing every counter makes a later submit see no stars chosen.
            1 -> { // Reset the stars and close the dialog
                activity.thirdTapCount = 0
                activity.firstTapCount = 0
                activity.secondTapCount = 0
                activity.fourthTapCount = 0
                activity.fifthTapCount = 0
                dialog.dismiss()
            }

            else -> { // Send review button
                ValueHelpers.logValue(activity.thirdTapCount, "Rating: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.firstTapCount, "Rating1: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.secondTapCount, "Rating2: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.fourthTapCount, "Rating3: ", "NIRRRRUU")
                ValueHelpers.logValue(activity.fifthTapCount, "Rating4: ", "NIRRRRUU")
                // All five counters at zero means no star is selected, so the dialog stays open
                // and shows a prompt.
                if (activity.thirdTapCount == 0 && activity.firstTapCount == 0 && activity.secondTapCount == 0 && activity.fourthTapCount == 0 && activity.fifthTapCount == 0) {
                    Log.d("NIRRRRUU", "Rating: ======iffffffffff=======")
                    Toast.makeText(activity, "Please Fill Star.", Toast.LENGTH_SHORT).show()
                } else {
                    Log.d("NIRRRRUU", "Rating: =====elseeee========")
                    // Marking rated and dismissing come before the review request, so both happen
                    // even if that request throws.
                    AppHelpers.markRated(activity)
                    dialog.dismiss()
                    try {
                        val reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
                        val task = reviewManager.requestReviewFlow()
                        // Action 0 makes the completion listener launch the review flow when the
                        // request succeeds. Failures are passed to MultiModeCallback on the main
                        // thread.
                        task.addOnCompleteListener(ReviewFlowCompleteListener(reviewManager, activity, 0))
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, MultiModeCallback(11))
                    } catch (e: ActivityNotFoundException) {
                        Log.d("ANJUU66", "ActivityNotFoundException: ${e.message}")
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

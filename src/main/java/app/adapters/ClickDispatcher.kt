/*
 * Routes a View click to one of several unrelated actions, chosen by the constructor's action
 * constant, on a target whose type depends on that constant. These include select-all for the two
 * list adapters, clearing a search field, showing or hiding a password, opening an audio document
 * picker, opening the dialer, splash navigation and opening the timer dialogs. Each branch casts
 * target to its expected type first, so pairing an action with the wrong target throws a
 * ClassCastException.
 */
package app.adapters

import alarmui.AlarmActionLambda
import alarmui.FileChooserHandler
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.loadTimer
import app.alarm3.TimerListFragment
import app.alarmclock.dialogs.TimerDurationDialog
import app.alarmclock.timers.ResultHandler
import app.alarmclock.views.DragSelectView
import app.alarmclock.views.PasswordField
import app.alarmclock.views.TimerPanel
import com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK.CallEndedDialogActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.android.gms.internal.measurement.ValueHelpers
import kotlin.jvm.internal.Ref.IntRef
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * A [View.OnClickListener] that runs one of several click actions on
 * [target]; [action] selects which one.
 */
class ClickDispatcher(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            ACTION_SELECT_ALL_ITEMS -> {
                with(target as SelectionAdapter) {
                    // The mode ends when every item is already selected, and finish() then
                    // deselects them all. Otherwise every row is selected with title updates off
                    // and the title is refreshed once, e.g. 2 of 5 selected leads to 5 setSelected
                    // calls and one updateTitle.
                    if (totalCount == selectedKeys.size) {
                        actionMode?.finish()
                    } else {
                        for (i in 0 until itemCount) {
                            setSelected(i, true, updateTitle = false)
                        }
                        updateTitle()
                    }
                }
            }

            ACTION_SELECT_ALL_TIMERS -> {
                with(target as TimerAdapter) {
                    // Unlike the item case, this compares against itemCount instead of a separate
                    // total.
                    if (itemCount == selectedIds.size) {
                        actionMode?.finish()
                    } else {
                        for (i in 0 until itemCount) {
                            setSelected(i, true, updateTitle = false)
                        }
                        // After select-all, the long-press range anchor is cleared so the next
                        // long press does not extend a range.
                        pendingPosition = -1
                        updateTitle()
                    }
                }
            }

            ACTION_PANEL_CLEAR -> {
                val helper = target as DragSelectView
                // If there is no search input the click does nothing, and notifyCleared is not
                // called.
                val editText = helper.searchInput ?: return
                editText.text?.clear()
                helper.notifyCleared()
            }

            ACTION_TIMER_PANEL_CLEAR -> {
                target as TimerPanel
                target.onClearClicked()
            }

            ACTION_PASSWORD_REVEAL -> {
                target as PasswordField
                val tv = target.textView ?: return
                // Changing the transformation method moves the cursor, so the previous selection
                // end is put back; a negative value means there was no selection and is skipped.
                val prevSelEnd = tv.selectionEnd
                val isPasswordHidden =
                    target.textView?.transformationMethod is PasswordTransformationMethod
                // A PasswordTransformationMethod means the text is masked, so removing it shows
                // the text and setting it masks the text again.
                if (isPasswordHidden) {
                    tv.transformationMethod = null
                } else {
                    tv.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (prevSelEnd >= 0) tv.setSelection(prevSelEnd)
                target.refresh()
            }

            ACTION_DIALOG_OPEN_DOCUMENT -> {
                val handler = target as FileChooserHandler
                val activity = handler.activity as StoragePermissionActivity
                // The picker is limited to audio types, and the persistable-grant flag allows the
                // chosen URI's permission to be kept after a restart.
                val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "audio/*"
                    addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                }
                try {
                    // The result arrives in the activity's onActivityResult under request code
                    // 9994.
                    activity.startActivityForResult(
                        openDocumentIntent,
                        9994
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no app can handle the picker, a toast is shown instead.
                    ContextHelpers.showToast(
                        activity,
                        R.string.please_download_a_file_manager_to_use_this_function
                    )
                }
                // The dialog is dismissed whether or not the picker opened.
                val dialog = handler.dialog
                dialog?.dismiss()
            }

            ACTION_CALL_AFTER_CALL -> {
                val activity = target as CallEndedDialogActivity
                AppHelpers.logEvent(
                    activity,
                    "Call Button Click",
                    "After Call",
                    "CallButton"
                )
                // ACTION_DIAL with an empty tel: URI opens the dialer with no number filled in and
                // needs no call permission.
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:")
                activity.startActivity(dialIntent)
            }

            ACTION_BACK_NAV -> {
                val activity = target as Digital_Clock_Activity
                @Suppress("DEPRECATION")
                activity.onBackPressed()
            }

            ACTION_DISMISS_DIALOG -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }

            ACTION_SPLASH_NEXT -> {
                val activity = target as Splash_Screen_Activity
                // The count is incremented before it is logged and compared, so only the second
                // click continues: the first click, and any third or later click, does nothing.
                ValueHelpers.logValue(++activity.tapCount, "onClick: --main clickkk--", "SplashTag")
                if (activity.tapCount == 2) {
                    // isPaused is set before navigateNext is called.
                    activity.isPaused = true
                    activity.navigateNext()
                }
            }

            ACTION_TIMER_DIALOG_ADD -> {
                val handler = target as ResultHandler
                val timer = handler.payload
                val seconds = timer.seconds
                // The wrapper bundles the timer, the fixed value 11 and the handler, and
                // TimerDurationDialog receives it as its callback together with the timer's
                // current seconds.
                val dispatcher = AlarmActionLambda(
                    timer,
                    11,
                    handler
                )
                TimerDurationDialog(handler.activity, seconds, dispatcher)
            }

            ACTION_EDIT_TIMER_DIALOG_EDIT -> {
                val fragment = target as TimerListFragment
                // If the fragment is not attached to an activity, the click is ignored.
                val ctx = fragment.activity ?: return
                // The keyboard is hidden before the timer is loaded and the edit dialog is opened.
                com.bumptech.glide.DialogHelpers.hideKeyboard(ctx)
                val timer = loadTimer(ctx)
                fragment.showEditTimerDialog(timer)
            }

            else -> {
                target as IntRef
                throw NullPointerException()
            }
        }
    }

    companion object {
        /** [SelectionAdapter] title click: selects all items, or ends the action mode when all are selected. */
        const val ACTION_SELECT_ALL_ITEMS = 0

        /** [TimerAdapter] title click: selects all items, or ends the action mode when all are selected. */
        const val ACTION_SELECT_ALL_TIMERS = 1

        /** [DragSelectView]: clears the entered text. */
        const val ACTION_PANEL_CLEAR = 2

        /** [TimerPanel] click. */
        const val ACTION_TIMER_PANEL_CLEAR = 3

        /** [PasswordField] password visibility toggle. */
        const val ACTION_PASSWORD_REVEAL = 4

        /** [FileChooserHandler]: opens the document picker for an audio file. */
        const val ACTION_DIALOG_OPEN_DOCUMENT = 5

        /** [CallEndedDialogActivity]: opens the dialer. */
        const val ACTION_CALL_AFTER_CALL = 6

        /** [Digital_Clock_Activity] back navigation. */
        const val ACTION_BACK_NAV = 7

        /** Dismisses an [AlertDialog]. */
        const val ACTION_DISMISS_DIALOG = 8

        /** [Splash_Screen_Activity]: continues after the second click. */
        const val ACTION_SPLASH_NEXT = 9

        /** [ResultHandler]: opens the duration dialog for its timer. */
        const val ACTION_TIMER_DIALOG_ADD = 10

        /** [TimerListFragment]: opens the edit timer dialog. */
        const val ACTION_EDIT_TIMER_DIALOG_EDIT = 11
    }
}

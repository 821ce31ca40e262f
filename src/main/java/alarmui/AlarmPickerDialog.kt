/*
 * Builds and shows a single-choice dialog with one radio button per SoundOption in items. A button
 * click goes through SwitchViewClickListener, which passes that option's value to onSelect and
 * dismisses dialog. A cancel goes through SwitchCancelListener to onCancel. An option whose id
 * equals initialSelection starts checked, and a one-shot pre-draw callback scrolls it into view.
 */
package alarmui

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog as AlertDialogCompat
import androidx.core.view.OneShotPreDrawListener
import app.alarm.ui.DispatchLambda
import options.SoundOption
import java.util.ArrayList

class AlarmPickerDialog(
    private val activity: Activity,
    val items: ArrayList<SoundOption>,
    onSelected: (Any?) -> Unit,
) {

    var dialog: AlertDialogCompat? = null
    private val initialSelection = -1

    private val theme = 0
    /**
     * Holds -1 when no option is preselected; otherwise it holds the list index, which is also
     * that button's view id.
     */
    var selectedIndex: Int = -1

    val onCancel: (() -> Unit)? = null
    val onSelect: (Any?) -> Unit = onSelected

    /**
     * The click listener ignores clicks until this is true, and it is set only as the last step of
     * init.
     */
    val built: Boolean

    init {
        // Initialize view binding
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_radio_group, null, false)
        val radioGroup = (dialogView.findViewById<RadioGroup>(R.id.dialog_radio_group))
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.dialog_radio_group)}")

        // The inflated root must be a ScrollView or the cast throws. The same view fills the first
        // slot, used as dialog content, and the third slot, used as the view to scroll.
        val views = Triple(dialogView as ScrollView, radioGroup, dialogView)

        // Populate radio buttons
        items.forEachIndexed { index, option ->
            val radioButton = (activity.layoutInflater.inflate(R.layout.radio_item, null)) as RadioButton
            radioButton.text = option.title
            radioButton.isChecked = option.id == initialSelection
            // Using the index as the view id lets SwitchLambda find the preselected button through
            // selectedIndex; for example, the third item gets id 2.
            radioButton.id = index
            radioButton.setOnClickListener(SwitchViewClickListener(index, 0, this))
            if(option.id == initialSelection) {
                this.selectedIndex = index
            }
            radioGroup.addView(radioButton, RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT))
        }

        val builder = com.bumptech.glide.DialogHelpers.dialogBuilder(activity)
        builder.setPositiveButton(R.string.ok, null)
        builder.setNegativeButton(R.string.cancel, null)
        builder.setOnCancelListener(SwitchCancelListener(this, 0))
        val root = views.first
        com.bumptech.glide.DialogHelpers.showDialog(activity, root, builder, this.theme, null, false, DispatchLambda(this, 3), 24)
        if (selectedIndex != -1) {
            // Scroll the preselected option into view once the layout is done
            val scrollView = views.third
            val scrollToSelection = SwitchLambda(scrollView, views, this, 0)
            // The callback runs once before the next draw, when the button's bottom and the scroll
            // view's height have been measured.
            OneShotPreDrawListener.add(scrollView) { scrollToSelection() }
        }
        built = true
    }
}

package dialogs

import android.app.Dialog
import android.content.Context

/** Full-screen dialog that holds the customise sheets of the clock screens. */
class ColorPickerDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)

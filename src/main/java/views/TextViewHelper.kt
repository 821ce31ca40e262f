/*
 * Holds one helper for tab TextViews, callable from Java as a static method.
 */
package views

import android.text.TextUtils
import android.widget.TextView

object TextViewHelper {
    /** One line of tab text, cut off with an ellipsis when too long. */
    @JvmStatic
    fun configure(textView: TextView) {
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}

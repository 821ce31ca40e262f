/*
 * Wraps an already inflated current_custom_tab view and looks up its tab icon and title once. bind
 * inflates nothing, so the caller supplies the view.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** Binding of layout current_custom_tab, written by hand. */
class CurrentCustomTabBinding(val root: View) {
    val tabIcon: ImageView = root.findViewById(R.id.tabIcon)
    val title: TextView = root.findViewById(R.id.title)

    companion object {
        @JvmStatic
        fun bind(view: View) = CurrentCustomTabBinding(view)
    }
}

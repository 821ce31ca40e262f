/*
 * Holds typed references into the activity_main layout: a view pager with its tab strip, a menu
 * button, a title and three bottom items, each with a container, icon, background and label. Every
 * view is looked up once, when the binding is built from its root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.material.tabs.TabLayout

/** Binding of layout activity_main, written by hand. */
class ActivityMainBinding(val root: RelativeLayout) {
    /**
     * The extra views are ignored, and every field is still looked up from root, so passing them
     * changes nothing.
     */
    constructor(root: RelativeLayout, @Suppress("UNUSED_PARAMETER") vararg views: View) : this(root)

    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val mainTabsHolder: TabLayout = root.findViewById(R.id.mainTabsHolder)
    val menuButton: ImageView = root.findViewById(R.id.menuButton)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val firstItem: View = root.findViewById(R.id.firstItem)
    val secondItem: View = root.findViewById(R.id.secondItem)
    val thirdItem: View = root.findViewById(R.id.thirdItem)
    val firstIcon: ImageView = root.findViewById(R.id.firstIcon)
    val secondIcon: ImageView = root.findViewById(R.id.secondIcon)
    val thirdIcon: ImageView = root.findViewById(R.id.thirdIcon)
    val firstBackground: View = root.findViewById(R.id.firstBackground)
    val secondBackground: View = root.findViewById(R.id.secondBackground)
    val thirdBackground: View = root.findViewById(R.id.thirdBackground)
    val firstLabel: TextView = root.findViewById(R.id.firstLabel)
    val secondLabel: TextView = root.findViewById(R.id.secondLabel)
    val thirdLabel: TextView = root.findViewById(R.id.thirdLabel)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as RelativeLayout)
    }
}

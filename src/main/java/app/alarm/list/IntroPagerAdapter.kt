/*
 * Serves two fixed intro page layouts to a ViewPager, inflating each page on demand and removing
 * it when the pager discards it. The inflated View is both added to the container and returned as
 * the page key, which is why isViewFromObject can compare by identity.
 */
package app.alarm.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belmera.digitalclock.livewallpaer.alarmclock.Language.FirstSelect_Language
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class IntroPagerAdapter(private val context: Context) : PagerAdapter() {
    private val layouts = arrayOf(R.layout.prompt_item,R.layout.prompt_item2)
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = layouts.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return try {
            val layout = layouts[position]
            val view = inflater.inflate(layout, container, false)
            container.addView(view)
            view
        }catch (e:OutOfMemoryError){
            // On OutOfMemoryError it starts FirstSelect_Language instead, and the value returned
            // as the page key is then not a View.
            context.startActivity(Intent(context, FirstSelect_Language::class.java))
        }

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // instantiateItem returns no View (nothing was added) when inflating ran out of memory.
        val view = obj as? View ?: return
        container.removeView(view)
    }
}

/*
 * Supplies the clock tab's view by inflating fragment_clock into container without attaching it.
 * The fragment manager adds the returned view.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** The clock page of the main tabs: the time and the date. */
class MainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_clock, container, false)
}

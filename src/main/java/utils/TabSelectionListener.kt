/*
 * Adapts TabLayout's tab listener to two lambdas that receive the tab itself; reselecting a tab
 * calls neither.
 */
package utils

import com.google.android.material.tabs.TabLayout

/** Tab listener of the main screen: [selected] and [unselected] get the tab. */
class TabSelectionListener(val selected: (Any?) -> Unit, val unselected: (Any?) -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = selected(tab)

    override fun onTabUnselected(tab: TabLayout.Tab) = unselected(tab)

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

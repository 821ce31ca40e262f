/*
 * Serves pages straight from two public lists, which callers fill in step so that a fragment and
 * its title share an index.
 */
package app.caller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The after-call screen's pages, one title per fragment. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Callers add pages here; the page count is this list's size.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Needs an entry for each fragment, or getPageTitle runs past the end.
     */
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        // Only the page in view is resumed; the others are held at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

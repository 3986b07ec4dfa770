/*
 * Feeds ActivityTop10's pager from two parallel lists that the caller fills, where index i of
 * titles names fragment i.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of ActivityTop10: the fragments in the order they were added, with their titles.
 */
public final class Top10PagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists must be filled, at the same length, before the pager reads them; a missing title
     * makes getPageTitle throw.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public Top10PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only fragments sets the page count; titles is not checked against it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

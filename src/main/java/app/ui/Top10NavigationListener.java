/*
 * Handles taps on the Top 10 bottom navigation bar by turning the pager to the matching page. kind
 * selects which screen's listener runs, and only kind 3 acts.
 */
package app.ui;

import android.view.MenuItem;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTop10;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation item listener shared by several screens; kind selects which screen's listener
 * this is.
 */
public final class Top10NavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public Top10NavigationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        switch (kind) {
            case 3: {
                // Top 10: the item turns the pager to its page; TopPageChangeListener then checks
                // the item and sets the title.
                ActivityTop10 activity = (ActivityTop10) target;
                // An id that matches none of the three items leaves the page unchanged.
                int id = item.getItemId();
                if (id == R.id.menuItemTop10Fck) activity.binding.viewPager.setCurrentItem(0);
                else if (id == R.id.menuItemTop10Marry) activity.binding.viewPager.setCurrentItem(1);
                else if (id == R.id.menuItemTop10Kill) activity.binding.viewPager.setCurrentItem(2);
                // Returning false tells NavigationBarView not to mark the item as selected, so the
                // checked state is left to the page change listener.
                return false;
            }
            default:
                // Any other kind ignores the tap.
                return false;
        }
    }
}

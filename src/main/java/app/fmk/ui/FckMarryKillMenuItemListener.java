package app.fmk.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKill;

/**
 * Lambda-free menu item listener for the FragmentFckMarryKill options menu.
 */
public final class FckMarryKillMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final FragmentMenuProvider menuProvider;
    public final int kind;

    public FckMarryKillMenuItemListener(FragmentMenuProvider menuProvider, int kind) {
        this.kind = kind;
        this.menuProvider = menuProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The provider's fragment must be a FragmentFckMarryKill. Kind 0 opens ActivityRemoveAds;
        // every other kind toggles the dark theme on the host activity.
        switch (this.kind) {
            case 0: {
                FragmentFckMarryKill fragment = (FragmentFckMarryKill) this.menuProvider.fragment;
                fragment.startActivity(new Intent(fragment.activity, ActivityRemoveAds.class));
                break;
            }
            default:
                ((FragmentFckMarryKill) this.menuProvider.fragment).activity.toggleDarkTheme();
                break;
        }
        // False leaves the click unconsumed so the provider's onMenuItemSelected still runs.
        return false;
    }
}

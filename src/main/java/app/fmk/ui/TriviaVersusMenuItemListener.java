/*
 * Handles a click on one FragmentTriviaVersus options-menu item, with kind fixed at construction
 * to say which item it is. The provider's fragment field must hold a FragmentTriviaVersus, because
 * it is cast before the switch runs.
 */
package app.fmk.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaVersus;

/**
 * Lambda-free menu item listener for the FragmentTriviaVersus options menu.
 */
public final class TriviaVersusMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final FragmentMenuProvider menuProvider;
    public final int kind;

    public TriviaVersusMenuItemListener(FragmentMenuProvider menuProvider, int kind) {
        this.kind = kind;
        this.menuProvider = menuProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Kind 0 opens ActivityRemoveAds; every other kind toggles the dark theme.
        FragmentTriviaVersus fragment = (FragmentTriviaVersus) this.menuProvider.fragment;
        switch (this.kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.activity, ActivityRemoveAds.class));
                break;
            default:
                fragment.activity.toggleDarkTheme();
                break;
        }
        // Returning false reports the click as not consumed, so the menu's normal item handling
        // can still run after this listener.
        return false;
    }
}

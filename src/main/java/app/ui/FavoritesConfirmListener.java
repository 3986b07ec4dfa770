/*
 * Confirm-button listener for a dialog on the favorites screen. It first dismisses the dialog.
 * Then it either starts an AuthRetryHelper for the favorite on the current pager page or, when
 * that choice was not made and the device is offline, shows the no-internet dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFavorites;
import com.LorvoTia.FckMarryKill.ViewPagerFixed;

import auth.AuthRetryHelper;
import network.NetworkUtils;

public final class FavoritesConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean shareSelected;
    public final ActivityFavorites activity;

    public FavoritesConfirmListener(ActivityFavorites activity, AlertDialog dialog, boolean shareSelected) {
        this.activity = activity;
        this.dialog = dialog;
        this.shareSelected = shareSelected;
    }

    @Override
    public final void onClick(View view) {
        int i = ActivityFavorites.DEFAULT_INDEX;
        ActivityFavorites activity = this.activity;
        activity.getClass();
        // Dismissing before the branches means the dialog closes even when nothing else runs, for
        // example when share is not selected and the device is connected.
        this.dialog.dismiss();
        if(this.shareSelected) {
            AuthRetryHelper authHelper = new AuthRetryHelper(activity, activity, activity.selection);
            // The pager's current item index selects the entry in favorites, so the two lists must
            // stay in step. The cast requires that entry to be a String.
            authHelper.favoriteId = (String) activity.favorites.get(((ViewPagerFixed)activity.binding.viewPager).getCurrentItem());
            authHelper.start();
        } else if(!NetworkUtils.isConnected(activity)) {
            activity.showNoInternetDialog(false);
        }
    }
}

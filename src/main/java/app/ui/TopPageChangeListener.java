/*
 * Keeps the bottom navigation and the screen title in step with the pager, and counts page changes
 * toward one interstitial ad. The activity holds the shared state: resultsMenuItem remembers the
 * last checked menu item, and pageChanges and interstitialShown control the ad. The activity's ad
 * objects and flags decide which ad network is used.
 */
package app.ui;

import android.view.MenuItem;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTop10;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class TopPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final ActivityTop10 activity;
    public final BottomNavigationView bottomNavigationView;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public TopPageChangeListener(ActivityTop10 activity, BottomNavigationView bottomNavigationView) {
        this.activity = activity;
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override
    public final void onPageSelected(int position) {
        ActivityTop10 ActivityTop10 = this.activity;
        MenuItem menuItem = ActivityTop10.resultsMenuItem;
        BottomNavigationView bottomNavigationView = this.bottomNavigationView;
        // While no item has been remembered, menu item 0 is treated as the checked one and
        // cleared.
        if (menuItem != null) {
            ActivityTop10.resultsMenuItem.setChecked(false);
        } else {
            bottomNavigationView.getMenu().getItem(0).setChecked(false);
        }
        // Page positions and menu indexes must match one to one; for position 2, menu item 2 is
        // checked and remembered.
        bottomNavigationView.getMenu().getItem(position).setChecked(true);
        ActivityTop10.resultsMenuItem = bottomNavigationView.getMenu().getItem(position);
        if (position == 0) {
            ActivityTop10.setTitle(ActivityTop10.getResources().getString(R.string.top10_fck));
        } else if (position == 1) {
            ActivityTop10.setTitle(ActivityTop10.getResources().getString(R.string.top10_marry));
        } else {
            ActivityTop10.setTitle(ActivityTop10.getResources().getString(R.string.top10_kill));
        }
        // After five page changes an interstitial ad is shown once
        if (!ActivityTop10.interstitialShown) {
            // The count is not reset here. Once it reaches 5, every later change tries to show or
            // load an ad until interstitialShown is set.
            int pageChanges = ActivityTop10.pageChanges + 1;
            ActivityTop10.pageChanges = pageChanges;
            // For example, with the count at 4, the next change makes it 5 and an ad is tried.
            if (pageChanges >= 5) {
                // AdMob is used when Google Play services are available and AdMob is enabled. The
                // remove_ads preference is read only on this branch.
                if (ActivityTop10.googlePlayServicesAvailable && ActivityTop10.admobEnabled) {
                    if (!ActivityTop10.prefs.getBoolean("remove_ads", false)) {
                        InterstitialAd interstitialAd = ActivityTop10.admobInterstitial;
                        if (interstitialAd != null) {
                            interstitialAd.show(ActivityTop10);
                            ActivityTop10.interstitialShown = true;
                            return;
                        }
                    }
                    // Reached when remove_ads is set or no AdMob ad is loaded. interstitialShown
                    // stays false, so the next page change tries again.
                    ActivityTop10.loadInterstitialAd();
                    return;
                }
                MaxInterstitialAd maxInterstitialAd = ActivityTop10.appInterstitialAd;
                // A MAX ad that is missing or not ready is requested again instead of shown, and
                // the attempt repeats on the next page change.
                if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                    ActivityTop10.loadInterstitialAd();
                    return;
                }
                ActivityTop10.appInterstitialAd.showAd();
                ActivityTop10.interstitialShown = true;
            }
        }
    }
}

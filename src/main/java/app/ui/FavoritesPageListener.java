/*
 * Updates ActivityFavorites on each page selection: it stores the position in both the activity
 * and its pager adapter, counts swipes toward an interstitial ad, and checks connectivity.
 */
package app.ui;

import com.LorvoTia.FckMarryKill.ActivityFavorites;

import androidx.viewpager.widget.ViewPager;

import network.NetworkUtils;

/** Per-page tick used by ActivityFavorites to show interstitials every N swipes. */
public final class FavoritesPageListener implements ViewPager.OnPageChangeListener {
    public final ActivityFavorites favorites;

    public FavoritesPageListener(ActivityFavorites favorites) {
        this.favorites = favorites;
    }

    @Override
    public void onPageSelected(int position) {
        favorites.currentPage = position;
        favorites.pagerAdapter.pageIndex = position;

        // Swipe counter example: going from 15 to 16 shows an ad. The AdMob path then resets to 4,
        // so the next ad comes 12 swipes later; the other path resets to 8, so it comes 8 swipes
        // later. Both resets and loadInterstitialAd happen even when no ad was actually shown.
        favorites.currentIndex++;
        if (favorites.currentIndex >= 16) {
            if (favorites.googlePlayServicesAvailable && favorites.admobEnabled) {
                if (!favorites.prefs.getBoolean("remove_ads", false)
                       && favorites.admobInterstitial != null)
                    favorites.admobInterstitial.show(favorites);
                favorites.currentIndex = 4;
            } else {
                if (favorites.appInterstitialAd != null) {
                    if (favorites.appInterstitialAd.isReady())
                        favorites.appInterstitialAd.showAd();
                }
                favorites.currentIndex = 8;
            }
            favorites.loadInterstitialAd();
        }

        // Checked on every page change, whether or not an ad was due.
        if (!NetworkUtils.isConnected(favorites))
            favorites.showNoInternetDialog(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not used
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not used
    }
}

/*
 * Immutable holder of the favorites screen views, read through public final fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * View binding of activity_favorites, made by ActivityFavorites.onCreate from the views it finds.
 */
public final class ActivityFavoritesBinding {
    public final RelativeLayout root;
    public final ConstraintLayout constraintLayoutAds;
    // frameLayoutAdContainerView (AdMob) and frameLayoutAdContainerViewAppLovin
    public final FrameLayout adContainer, maxAdContainer;
    public final ViewPager viewPager;

    /**
     * Arguments are stored in order; adContainer and maxAdContainer share a type, so swapping them
     * at the call site compiles and silently swaps the two frames.
     */
    public ActivityFavoritesBinding(RelativeLayout root, ConstraintLayout constraintLayoutAds, FrameLayout adContainer,
                                    FrameLayout maxAdContainer, ViewPager viewPager) {
        this.root = root;
        this.constraintLayoutAds = constraintLayoutAds;
        this.adContainer = adContainer;
        this.maxAdContainer = maxAdContainer;
        this.viewPager = viewPager;
    }
}

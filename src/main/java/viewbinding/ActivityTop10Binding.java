/*
 * Holds the Top 10 screen's views as public final fields so that callers can reach each view
 * without looking it up again. The constructor stores every argument unchanged, and nothing
 * reassigns them afterwards.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_top10, made by ActivityTop10.onCreate from the views it finds.
 */
public final class ActivityTop10Binding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigationView;
    /**
     * A second ConstraintLayout next to root. Both have the same type, so only the argument
     * position tells them apart.
     */
    public final ConstraintLayout constraintLayoutAds;
    // frameLayoutAdContainerView (AdMob) and frameLayoutAdContainerViewAppLovin
    public final FrameLayout adContainerView, adContainerViewAppLovin;
    public final ImageView imageViewCustomProgressBar;
    public final ProgressBar progressBar;
    public final RelativeLayout relativeLayoutProgressBar;
    public final ViewPager viewPager;

    /**
     * Arguments are stored as given, with no null checks. The two ConstraintLayouts and the two
     * FrameLayouts share types, so the compiler cannot catch a swapped pair, and a caller must
     * pass them in exactly this order.
     */
    public ActivityTop10Binding(ConstraintLayout root, BottomNavigationView bottomNavigationView,
                                ConstraintLayout constraintLayoutAds, FrameLayout adContainerView,
                                FrameLayout adContainerViewAppLovin, ImageView imageViewCustomProgressBar,
                                ProgressBar progressBar, RelativeLayout relativeLayoutProgressBar, ViewPager viewPager) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
        this.constraintLayoutAds = constraintLayoutAds;
        this.adContainerView = adContainerView;
        this.adContainerViewAppLovin = adContainerViewAppLovin;
        this.imageViewCustomProgressBar = imageViewCustomProgressBar;
        this.progressBar = progressBar;
        this.relativeLayoutProgressBar = relativeLayoutProgressBar;
        this.viewPager = viewPager;
    }
}

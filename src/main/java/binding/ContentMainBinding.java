/*
 * Immutable holder of the main content views, reached from ActivityMainBinding through
 * AppBarMainBinding.contentMain. Every field is public final and set once, so a binding always
 * points at the views it was built with.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of the content part of activity_main (contentMain): the ads layout, the fragment
 * container, the AdMob and the AppLovin banner frames, the static progress image, the progress bar
 * and the loading overlay.
 */
public final class ContentMainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout constraintLayoutAds;
    public final FragmentContainerView fragmentContainerView;
    public final FrameLayout frameLayoutAdContainerView;
    public final FrameLayout frameLayoutAdContainerViewAppLovin;
    /**
     * Separate progress image, distinct from the ProgressBar widget below.
     */
    public final ImageView imageViewCustomProgressBar;
    public final ProgressBar progressBar;
    public final RelativeLayout relativeLayoutProgressBar;

    /**
     * Arguments are stored in the order given; root and constraintLayoutAds share a type, as do
     * the two ad frames, so swapping either pair at the call site compiles and mixes up the views.
     */
    public ContentMainBinding(ConstraintLayout root, ConstraintLayout constraintLayoutAds, FragmentContainerView fragmentContainerView, FrameLayout frameLayoutAdContainerView, FrameLayout frameLayoutAdContainerViewAppLovin, ImageView imageViewCustomProgressBar, ProgressBar progressBar, RelativeLayout relativeLayoutProgressBar) {
        this.root = root;
        this.constraintLayoutAds = constraintLayoutAds;
        this.fragmentContainerView = fragmentContainerView;
        this.frameLayoutAdContainerView = frameLayoutAdContainerView;
        this.frameLayoutAdContainerViewAppLovin = frameLayoutAdContainerViewAppLovin;
        this.imageViewCustomProgressBar = imageViewCustomProgressBar;
        this.progressBar = progressBar;
        this.relativeLayoutProgressBar = relativeLayoutProgressBar;
    }
}

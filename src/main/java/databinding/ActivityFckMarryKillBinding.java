/*
 * Immutable holder of the views of a screen with three photo slots, filled once by its constructor
 * and read through public final fields. Besides the screen-wide root, ad frames, progress bar,
 * progress image and loading overlay, each slot 1 to 3 has a matching set of views. That set is a
 * background, a PhotoView, an RCRelativeLayout container, a name row and its text, a percentage
 * text, three choice icons, maximize and retry buttons, and its own loading overlay with a
 * progress bar and progress image. The numeric suffix is the only link between the views of one
 * slot, so code that updates a slot must use the same suffix throughout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.LorvoTia.FckMarryKill.RCRelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of activity_fck_marry_kill, made by ActivityFckMarryKill.onCreate from the views it
 * finds, in the order it passes them.
 */
public final class ActivityFckMarryKillBinding {
    public final ConstraintLayout root;
    // frameLayoutAdContainerView (AdMob) and frameLayoutAdContainerViewAppLovin
    public final FrameLayout frameLayoutAdContainerView, bannerView;
    /**
     * One background image per slot; suffix n matches photoViewPhoto with the same n and the other
     * views of that slot.
     */
    public final ImageView imageViewBackgroundPhoto1, imageViewBackgroundPhoto2, imageViewBackgroundPhoto3;
    /**
     * Screen-wide progress image, separate from the three per-photo images on the next line.
     */
    public final ImageView imageViewCustomProgressBar;
    public final ImageView imageViewCustomProgressBarPhoto1, imageViewCustomProgressBarPhoto2, imageViewCustomProgressBarPhoto3;
    // The choice icons by photo (imageViewFckPhoto_1 ... imageViewKillPhoto_3).
    public final ImageView imageViewFckPhoto1, imageViewMarryPhoto1, imageViewKillPhoto1;
    /**
     * Photos 2 and 3 follow the Fck, Marry, Kill order of photo 1 here, though the constructor
     * takes these nine grouped by choice instead.
     */
    public final ImageView imageViewFckPhoto2, imageViewMarryPhoto2, imageViewKillPhoto2;
    public final ImageView imageViewFckPhoto3, imageViewMarryPhoto3, imageViewKillPhoto3;
    public final ImageView imageViewMaximizePhoto1, imageViewMaximizePhoto2, imageViewMaximizePhoto3;
    // imageViewRefresh_1.._3
    public final ImageView retryButton1, retryButton2, retryButton3;
    public final LinearLayout linearLayoutNamePhoto1, linearLayoutNamePhoto2, linearLayoutNamePhoto3;
    /**
     * Zoomable PhotoView per slot that shows the photo itself.
     */
    public final PhotoView photoViewPhoto1, photoViewPhoto2, photoViewPhoto3;
    /**
     * The screen-wide bar comes first, both here and in the constructor, before the three
     * per-photo bars.
     */
    public final ProgressBar progressBar;
    public final ProgressBar progressBarPhoto1, progressBarPhoto2, progressBarPhoto3;
    public final RCRelativeLayout rcRelativeLayoutPhoto1, rcRelativeLayoutPhoto2, rcRelativeLayoutPhoto3;
    public final RelativeLayout relativeLayoutProgressBar;
    /**
     * The screen-wide overlay comes first, then one loading overlay per slot.
     */
    public final RelativeLayout relativeLayoutProgressBarPhoto1, relativeLayoutProgressBarPhoto2, relativeLayoutProgressBarPhoto3;
    public final TextView textViewNamePhoto1, textViewNamePhoto2, textViewNamePhoto3;
    /**
     * Percentage text per slot, last in both field order and parameter order.
     */
    public final TextView textViewPercentagePhoto1, textViewPercentagePhoto2, textViewPercentagePhoto3;

    /**
     * The nine choice icons are the only parameters out of field order: they come as Fck 1 to 3,
     * Kill 1 to 3, then Marry 1 to 3. All of them are ImageView, so a call that passes them in
     * field order still compiles but wires icons to the wrong photos and choices; every other
     * group follows field order.
     */
    public ActivityFckMarryKillBinding(ConstraintLayout root, FrameLayout frameLayoutAdContainerView, FrameLayout bannerView,
                           ImageView imageViewBackgroundPhoto1, ImageView imageViewBackgroundPhoto2, ImageView imageViewBackgroundPhoto3,
                           ImageView imageViewCustomProgressBar, ImageView imageViewCustomProgressBarPhoto1,
                           ImageView imageViewCustomProgressBarPhoto2, ImageView imageViewCustomProgressBarPhoto3,
                           ImageView imageViewFckPhoto1, ImageView imageViewFckPhoto2, ImageView imageViewFckPhoto3,
                           ImageView imageViewKillPhoto1, ImageView imageViewKillPhoto2, ImageView imageViewKillPhoto3,
                           ImageView imageViewMarryPhoto1, ImageView imageViewMarryPhoto2, ImageView imageViewMarryPhoto3,
                           ImageView imageViewMaximizePhoto1, ImageView imageViewMaximizePhoto2, ImageView imageViewMaximizePhoto3,
                           ImageView retryButton1, ImageView retryButton2, ImageView retryButton3,
                           LinearLayout linearLayoutNamePhoto1, LinearLayout linearLayoutNamePhoto2, LinearLayout linearLayoutNamePhoto3,
                           PhotoView photoViewPhoto1, PhotoView photoViewPhoto2, PhotoView photoViewPhoto3,
                           ProgressBar progressBar, ProgressBar progressBarPhoto1, ProgressBar progressBarPhoto2,
                           ProgressBar progressBarPhoto3, RCRelativeLayout rcRelativeLayoutPhoto1,
                           RCRelativeLayout rcRelativeLayoutPhoto2, RCRelativeLayout rcRelativeLayoutPhoto3,
                           RelativeLayout relativeLayoutProgressBar, RelativeLayout relativeLayoutProgressBarPhoto1,
                           RelativeLayout relativeLayoutProgressBarPhoto2, RelativeLayout relativeLayoutProgressBarPhoto3,
                           TextView textViewNamePhoto1, TextView textViewNamePhoto2, TextView textViewNamePhoto3,
                           TextView textViewPercentagePhoto1, TextView textViewPercentagePhoto2, TextView textViewPercentagePhoto3) {
        this.root = root;
        this.frameLayoutAdContainerView = frameLayoutAdContainerView;
        this.bannerView = bannerView;
        this.imageViewBackgroundPhoto1 = imageViewBackgroundPhoto1;
        this.imageViewBackgroundPhoto2 = imageViewBackgroundPhoto2;
        this.imageViewBackgroundPhoto3 = imageViewBackgroundPhoto3;
        this.imageViewCustomProgressBar = imageViewCustomProgressBar;
        this.imageViewCustomProgressBarPhoto1 = imageViewCustomProgressBarPhoto1;
        this.imageViewCustomProgressBarPhoto2 = imageViewCustomProgressBarPhoto2;
        this.imageViewCustomProgressBarPhoto3 = imageViewCustomProgressBarPhoto3;
        // Assignments go by name, so their order here does not matter; only the argument order at
        // the call site does.
        this.imageViewFckPhoto1 = imageViewFckPhoto1;
        this.imageViewMarryPhoto1 = imageViewMarryPhoto1;
        this.imageViewKillPhoto1 = imageViewKillPhoto1;
        this.imageViewFckPhoto2 = imageViewFckPhoto2;
        this.imageViewMarryPhoto2 = imageViewMarryPhoto2;
        this.imageViewKillPhoto2 = imageViewKillPhoto2;
        this.imageViewFckPhoto3 = imageViewFckPhoto3;
        this.imageViewMarryPhoto3 = imageViewMarryPhoto3;
        this.imageViewKillPhoto3 = imageViewKillPhoto3;
        this.imageViewMaximizePhoto1 = imageViewMaximizePhoto1;
        this.imageViewMaximizePhoto2 = imageViewMaximizePhoto2;
        this.imageViewMaximizePhoto3 = imageViewMaximizePhoto3;
        this.retryButton1 = retryButton1;
        this.retryButton2 = retryButton2;
        this.retryButton3 = retryButton3;
        this.linearLayoutNamePhoto1 = linearLayoutNamePhoto1;
        this.linearLayoutNamePhoto2 = linearLayoutNamePhoto2;
        this.linearLayoutNamePhoto3 = linearLayoutNamePhoto3;
        this.photoViewPhoto1 = photoViewPhoto1;
        this.photoViewPhoto2 = photoViewPhoto2;
        this.photoViewPhoto3 = photoViewPhoto3;
        // progressBar is the first of four adjacent ProgressBar parameters, so passing a per-photo
        // bar in its place would still compile.
        this.progressBar = progressBar;
        this.progressBarPhoto1 = progressBarPhoto1;
        this.progressBarPhoto2 = progressBarPhoto2;
        this.progressBarPhoto3 = progressBarPhoto3;
        this.rcRelativeLayoutPhoto1 = rcRelativeLayoutPhoto1;
        this.rcRelativeLayoutPhoto2 = rcRelativeLayoutPhoto2;
        this.rcRelativeLayoutPhoto3 = rcRelativeLayoutPhoto3;
        this.relativeLayoutProgressBar = relativeLayoutProgressBar;
        this.relativeLayoutProgressBarPhoto1 = relativeLayoutProgressBarPhoto1;
        this.relativeLayoutProgressBarPhoto2 = relativeLayoutProgressBarPhoto2;
        this.relativeLayoutProgressBarPhoto3 = relativeLayoutProgressBarPhoto3;
        this.textViewNamePhoto1 = textViewNamePhoto1;
        this.textViewNamePhoto2 = textViewNamePhoto2;
        this.textViewNamePhoto3 = textViewNamePhoto3;
        this.textViewPercentagePhoto1 = textViewPercentagePhoto1;
        this.textViewPercentagePhoto2 = textViewPercentagePhoto2;
        this.textViewPercentagePhoto3 = textViewPercentagePhoto3;
    }
}

/*
 * Holds final references to the views of the three-photo fck, marry, kill screen. Each photo index
 * from 1 to 3 has its own name frame, background, progress image and bar, RC layout, progress
 * layout, zoomable photo, maximize icon, vote text and three choice cards. The screen also has one
 * screen-wide progress bar and layout, and the two ad frames. The constructor copies its
 * parameters straight into fields, with no lookup and no null check. The choice cards come in an
 * unusual order that every constructor call must follow.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.LorvoTia.FckMarryKill.RCRelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of activity_fck_marry_kill_custom, made by ActivityFckMarryKillCustom.onCreate from
 * the views it finds.
 */
public final class ActivityFckMarryKillCustomBinding {
    public final ConstraintLayout root;
    // frameLayoutAdContainerView (AdMob) and frameLayoutAdContainerViewAppLovin
    public final FrameLayout adContainer, adContainerAppLovin;
    // frameLayoutNamePhoto_1..3
    public final FrameLayout namePhoto1Frame, namePhoto2Frame, namePhoto3Frame;
    /**
     * Per-photo fields are numbered 1 to 3 by photo. A field without a number, such as
     * customProgressBar, progressBar or progressBarLayout, is the single screen-wide view.
     */
    public final ImageView backgroundPhoto1, backgroundPhoto2, backgroundPhoto3;
    public final ImageView customProgressBar, customProgressBarPhoto1, customProgressBarPhoto2, customProgressBarPhoto3;
    // choiceNOptionM is the action card M (1 Fck, 2 Marry, 3 Kill) of photo N: imageViewFckPhoto_N,
    // imageViewMarryPhoto_N and imageViewKillPhoto_N
    public final ImageView choice1Option1, choice2Option1, choice3Option1;
    /**
     * The Option3 (Kill) fields are declared before the Option2 (Marry) fields, and the
     * constructor's parameters follow the same order.
     */
    public final ImageView choice1Option3, choice2Option3, choice3Option3;
    public final ImageView choice1Option2, choice2Option2, choice3Option2;
    /**
     * maximizePhotoN and photoViewN belong to the same photo only through their shared index;
     * nothing in the binding links them.
     */
    public final ImageView maximizePhoto1, maximizePhoto2, maximizePhoto3;
    public final PhotoView photoView1, photoView2, photoView3;
    public final ProgressBar progressBar, progressBarPhoto1, progressBarPhoto2, progressBarPhoto3;
    public final RCRelativeLayout rcLayoutPhoto1, rcLayoutPhoto2, rcLayoutPhoto3;
    // relativeLayoutProgressBar and relativeLayoutProgressBarPhoto_1..3
    public final RelativeLayout progressBarLayout, progressBarPhoto1Layout, progressBarPhoto2Layout, progressBarPhoto3Layout;
    public final TextView votesPhoto1, votesPhoto2, votesPhoto3;

    /**
     * The constructor takes 42 parameters. The choice cards fill nine consecutive ImageView
     * parameters: the Fck card of photos 1 to 3, then the Kill cards, then the Marry cards. A call
     * that lists them as Fck, Marry, Kill still compiles, but stores the Marry cards in the
     * Option3 fields and the Kill cards in the Option2 fields.
     */
    public ActivityFckMarryKillCustomBinding(ConstraintLayout root, FrameLayout adContainer, FrameLayout adContainerAppLovin,
                                 FrameLayout namePhoto1Frame, FrameLayout namePhoto2Frame, FrameLayout namePhoto3Frame,
                                 ImageView backgroundPhoto1, ImageView backgroundPhoto2, ImageView backgroundPhoto3,
                                 ImageView customProgressBar, ImageView customProgressBarPhoto1,
                                 ImageView customProgressBarPhoto2, ImageView customProgressBarPhoto3,
                                 ImageView choice1Option1, ImageView choice2Option1, ImageView choice3Option1,
                                 ImageView choice1Option3, ImageView choice2Option3, ImageView choice3Option3,
                                 ImageView choice1Option2, ImageView choice2Option2, ImageView choice3Option2,
                                 ImageView maximizePhoto1, ImageView maximizePhoto2, ImageView maximizePhoto3,
                                 PhotoView photoView1, PhotoView photoView2, PhotoView photoView3,
                                 ProgressBar progressBar, ProgressBar progressBarPhoto1, ProgressBar progressBarPhoto2,
                                 ProgressBar progressBarPhoto3,
                                 RCRelativeLayout rcLayoutPhoto1, RCRelativeLayout rcLayoutPhoto2, RCRelativeLayout rcLayoutPhoto3,
                                 RelativeLayout progressBarLayout, RelativeLayout progressBarPhoto1Layout,
                                 RelativeLayout progressBarPhoto2Layout, RelativeLayout progressBarPhoto3Layout,
                                 TextView votesPhoto1, TextView votesPhoto2, TextView votesPhoto3) {
        this.root = root;
        this.adContainer = adContainer;
        this.adContainerAppLovin = adContainerAppLovin;
        this.namePhoto1Frame = namePhoto1Frame;
        this.namePhoto2Frame = namePhoto2Frame;
        this.namePhoto3Frame = namePhoto3Frame;
        this.backgroundPhoto1 = backgroundPhoto1;
        this.backgroundPhoto2 = backgroundPhoto2;
        this.backgroundPhoto3 = backgroundPhoto3;
        this.customProgressBar = customProgressBar;
        this.customProgressBarPhoto1 = customProgressBarPhoto1;
        this.customProgressBarPhoto2 = customProgressBarPhoto2;
        this.customProgressBarPhoto3 = customProgressBarPhoto3;
        this.choice1Option1 = choice1Option1;
        this.choice2Option1 = choice2Option1;
        this.choice3Option1 = choice3Option1;
        // Option3 parameters go into Option3 fields and Option2 parameters into Option2 fields, so
        // only the argument order at the call decides which view is Kill and which is Marry.
        this.choice1Option3 = choice1Option3;
        this.choice2Option3 = choice2Option3;
        this.choice3Option3 = choice3Option3;
        this.choice1Option2 = choice1Option2;
        this.choice2Option2 = choice2Option2;
        this.choice3Option2 = choice3Option2;
        this.maximizePhoto1 = maximizePhoto1;
        this.maximizePhoto2 = maximizePhoto2;
        this.maximizePhoto3 = maximizePhoto3;
        this.photoView1 = photoView1;
        this.photoView2 = photoView2;
        this.photoView3 = photoView3;
        // progressBar is the screen-wide bar, and progressBarPhoto1 to 3 are the per-photo bars.
        // All four share a type, so their argument order must match the parameter list.
        this.progressBar = progressBar;
        this.progressBarPhoto1 = progressBarPhoto1;
        this.progressBarPhoto2 = progressBarPhoto2;
        this.progressBarPhoto3 = progressBarPhoto3;
        this.rcLayoutPhoto1 = rcLayoutPhoto1;
        this.rcLayoutPhoto2 = rcLayoutPhoto2;
        this.rcLayoutPhoto3 = rcLayoutPhoto3;
        // progressBarLayout is the screen-wide layout and comes before the three per-photo
        // layouts, matching the parameter list.
        this.progressBarLayout = progressBarLayout;
        this.progressBarPhoto1Layout = progressBarPhoto1Layout;
        this.progressBarPhoto2Layout = progressBarPhoto2Layout;
        this.progressBarPhoto3Layout = progressBarPhoto3Layout;
        this.votesPhoto1 = votesPhoto1;
        this.votesPhoto2 = votesPhoto2;
        this.votesPhoto3 = votesPhoto3;
    }
}

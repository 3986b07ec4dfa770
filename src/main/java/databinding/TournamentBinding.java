/*
 * Groups the views of the tournament screen's two-photo matchup, so game code can address each
 * side through a field. Each side has a photo, background, progress image, progress bar, RC
 * layout, status layout and name. The screen also has a retry icon, a loading text and the two ad
 * frames. The constructor copies each parameter into a final field, without finding views or
 * checking for null.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.LorvoTia.FckMarryKill.RCRelativeLayout;

/**
 * View binding of activity_tournament, made by ActivityTournament.onCreate from the views it finds.
 */
public final class TournamentBinding {
    public final ConstraintLayout root;
    // frameLayoutAdContainerView (AdMob) and frameLayoutAdContainerViewAppLovin
    public final FrameLayout adContainer, bannerLayout;
    public final ImageView imageViewBackgroundPhoto1, imageViewBackgroundPhoto2;
    public final ImageView imageViewCustomProgressBarPhoto1, imageViewCustomProgressBarPhoto2;
    // imageViewPhoto_1 and imageViewPhoto_2
    public final ImageView firstPhoto, secondPhoto;
    // imageViewRefresh
    public final ImageView retryButton;
    public final ProgressBar progressBarPhoto1, progressBarPhoto2;
    public final RCRelativeLayout rcRelativeLayoutPhoto1, rcRelativeLayoutPhoto2;
    // relativeLayoutProgressBarPhoto_1 and relativeLayoutProgressBarPhoto_2
    public final RelativeLayout statusFirst, statusSecond;
    // textViewNamePhoto_1, textViewNamePhoto_2 and textViewText
    public final TextView name1, name2, loadingView;

    /**
     * Arguments are ordered by type, then side 1 before side 2. The three TextViews come last, in
     * the order name1, name2, loadingView.
     */
    public TournamentBinding(ConstraintLayout root, FrameLayout adContainer, FrameLayout bannerLayout,
                             ImageView imageViewBackgroundPhoto1, ImageView imageViewBackgroundPhoto2,
                             ImageView imageViewCustomProgressBarPhoto1, ImageView imageViewCustomProgressBarPhoto2,
                             ImageView firstPhoto, ImageView secondPhoto, ImageView retryButton,
                             ProgressBar progressBarPhoto1, ProgressBar progressBarPhoto2,
                             RCRelativeLayout rcRelativeLayoutPhoto1, RCRelativeLayout rcRelativeLayoutPhoto2,
                             RelativeLayout statusFirst, RelativeLayout statusSecond,
                             TextView name1, TextView name2, TextView loadingView) {
        this.root = root;
        this.adContainer = adContainer;
        this.bannerLayout = bannerLayout;
        this.imageViewBackgroundPhoto1 = imageViewBackgroundPhoto1;
        this.imageViewBackgroundPhoto2 = imageViewBackgroundPhoto2;
        this.imageViewCustomProgressBarPhoto1 = imageViewCustomProgressBarPhoto1;
        this.imageViewCustomProgressBarPhoto2 = imageViewCustomProgressBarPhoto2;
        this.firstPhoto = firstPhoto;
        this.secondPhoto = secondPhoto;
        this.retryButton = retryButton;
        this.progressBarPhoto1 = progressBarPhoto1;
        this.progressBarPhoto2 = progressBarPhoto2;
        this.rcRelativeLayoutPhoto1 = rcRelativeLayoutPhoto1;
        this.rcRelativeLayoutPhoto2 = rcRelativeLayoutPhoto2;
        this.statusFirst = statusFirst;
        this.statusSecond = statusSecond;
        this.name1 = name1;
        this.name2 = name2;
        this.loadingView = loadingView;
    }
}

/*
 * Bundles the views of the versus trivia screen: two photo sides, each with its own photo, name,
 * votes, answer area and loading indicators. It also holds the shared score, timer and high-score
 * texts and the ad frames. The constructor copies every parameter into a final field, with no
 * lookup and no null check. Many fields are renamed from their parameters. A parameter with suffix
 * 1 always goes to the first, left or content field, and one with suffix 2 goes to the second,
 * right or game field.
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

/**
 * View binding of activity_trivia_versus, built by ActivityTriviaVersus from the views it looks up,
 * with the field names the activity and its listeners use.
 */
public final class ActivityTriviaVersusBinding {
    public final ConstraintLayout rootLayout;
    // frameLayoutAdContainerView (AdMob)
    public final FrameLayout adContainer;
    public final FrameLayout frameLayoutAdContainerViewAppLovin;
    /**
     * Each photo side has a matching set of views: background image, custom progress image,
     * progress bar, RC layout and progress-bar layout. All are tied to a side only by the 1 or 2
     * suffix of the parameter they came from.
     */
    public final ImageView imageViewBackgroundPhoto1, imageViewBackgroundPhoto2;
    // imageViewCategory1 and 2: the fck / marry / kill icon of the round
    public final ImageView resultImage1, resultImage2;
    public final ImageView imageViewCustomProgressBarPhoto1, imageViewCustomProgressBarPhoto2;
    // imageViewPhoto1 and 2
    public final ImageView photo1, photo2;
    // imageViewRefresh: next round, restart or retry
    public final ImageView retryButton;
    // linearLayoutAnswer1 and 2
    public final LinearLayout leftCard, rightCard;
    /**
     * The center, high-score, score and time linear layouts keep their id names. Only the two
     * answer layouts are renamed.
     */
    public final LinearLayout linearLayoutCenter, linearLayoutHighScore, linearLayoutScore, linearLayoutTime;
    public final ProgressBar progressBarPhoto1, progressBarPhoto2;
    public final RCRelativeLayout rcRelativeLayoutPhoto1, rcRelativeLayoutPhoto2;
    // relativeLayoutProgressBarPhoto1 and 2
    public final RelativeLayout contentLayout, gameLayout;
    // textViewAnswer1 and 2
    public final TextView leftResult, rightResult;
    /**
     * textViewText has no side suffix; it is one field, not one per side.
     */
    public final TextView textViewName1, textViewName2, textViewText;
    // textViewTriviaHighScore, textViewTriviaScore and textViewTriviaTime
    public final TextView highScoreText, scoreText, timerText;
    /**
     * The vote texts keep their id names, so a vote text matches a side only through its 1 or 2
     * suffix, not through the renamed leftResult or rightResult.
     */
    public final TextView textViewVotes1, textViewVotes2;

    /**
     * Parameters follow view type (frames, images, linear layouts, progress bars, RC layouts,
     * relative layouts, texts) and then id order. Many share a type, so swapping two arguments
     * compiles but cross-wires the fields. For example, passing imageViewPhoto2 first makes photo1
     * hold the second photo view.
     */
    public ActivityTriviaVersusBinding(ConstraintLayout rootLayout, FrameLayout frameLayoutAdContainerView,
                                       FrameLayout frameLayoutAdContainerViewAppLovin, ImageView imageViewBackgroundPhoto1,
                                       ImageView imageViewBackgroundPhoto2, ImageView imageViewCategory1,
                                       ImageView imageViewCategory2, ImageView imageViewCustomProgressBarPhoto1,
                                       ImageView imageViewCustomProgressBarPhoto2, ImageView imageViewPhoto1,
                                       ImageView imageViewPhoto2, ImageView imageViewRefresh,
                                       LinearLayout linearLayoutAnswer1, LinearLayout linearLayoutAnswer2,
                                       LinearLayout linearLayoutCenter, LinearLayout linearLayoutHighScore,
                                       LinearLayout linearLayoutScore, LinearLayout linearLayoutTime,
                                       ProgressBar progressBarPhoto1, ProgressBar progressBarPhoto2,
                                       RCRelativeLayout rcRelativeLayoutPhoto1, RCRelativeLayout rcRelativeLayoutPhoto2,
                                       RelativeLayout relativeLayoutProgressBarPhoto1,
                                       RelativeLayout relativeLayoutProgressBarPhoto2, TextView textViewAnswer1,
                                       TextView textViewAnswer2, TextView textViewName1, TextView textViewName2,
                                       TextView textViewText, TextView textViewTriviaHighScore,
                                       TextView textViewTriviaScore, TextView textViewTriviaTime,
                                       TextView textViewVotes1, TextView textViewVotes2) {
        this.rootLayout = rootLayout;
        this.adContainer = frameLayoutAdContainerView;
        this.frameLayoutAdContainerViewAppLovin = frameLayoutAdContainerViewAppLovin;
        this.imageViewBackgroundPhoto1 = imageViewBackgroundPhoto1;
        this.imageViewBackgroundPhoto2 = imageViewBackgroundPhoto2;
        this.resultImage1 = imageViewCategory1;
        this.resultImage2 = imageViewCategory2;
        this.imageViewCustomProgressBarPhoto1 = imageViewCustomProgressBarPhoto1;
        this.imageViewCustomProgressBarPhoto2 = imageViewCustomProgressBarPhoto2;
        this.photo1 = imageViewPhoto1;
        this.photo2 = imageViewPhoto2;
        this.retryButton = imageViewRefresh;
        this.leftCard = linearLayoutAnswer1;
        this.rightCard = linearLayoutAnswer2;
        this.linearLayoutCenter = linearLayoutCenter;
        this.linearLayoutHighScore = linearLayoutHighScore;
        this.linearLayoutScore = linearLayoutScore;
        this.linearLayoutTime = linearLayoutTime;
        this.progressBarPhoto1 = progressBarPhoto1;
        this.progressBarPhoto2 = progressBarPhoto2;
        this.rcRelativeLayoutPhoto1 = rcRelativeLayoutPhoto1;
        this.rcRelativeLayoutPhoto2 = rcRelativeLayoutPhoto2;
        // Photo 1's progress-bar layout becomes contentLayout and photo 2's becomes gameLayout, so
        // code using these names is working on the per-photo loading layouts.
        this.contentLayout = relativeLayoutProgressBarPhoto1;
        this.gameLayout = relativeLayoutProgressBarPhoto2;
        this.leftResult = textViewAnswer1;
        this.rightResult = textViewAnswer2;
        this.textViewName1 = textViewName1;
        this.textViewName2 = textViewName2;
        this.textViewText = textViewText;
        this.highScoreText = textViewTriviaHighScore;
        this.scoreText = textViewTriviaScore;
        this.timerText = textViewTriviaTime;
        this.textViewVotes1 = textViewVotes1;
        this.textViewVotes2 = textViewVotes2;
    }
}

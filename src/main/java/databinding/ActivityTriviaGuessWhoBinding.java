/*
 * Holds final references to the views of the guess-who trivia screen, so game code reaches each
 * view through a field instead of a lookup. The constructor only copies the views it is given into
 * fields. It finds nothing and checks nothing, so a null argument stays null in its field. Several
 * fields have names that differ from their layout ids.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.LorvoTia.FckMarryKill.RCRelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of activity_trivia_guess_who, made by ActivityTriviaGuessWho.onCreate from the views
 * it finds.
 */
public final class ActivityTriviaGuessWhoBinding {
    // cardViewTriviaName_1 to cardViewTriviaName_3
    public final CardView answerCard1, answerCard2, answerCard3;
    // frameLayoutAdContainerView (AdMob) and frameLayoutAdContainerViewAppLovin
    public final FrameLayout adContainer, adView;
    // imageViewActionsAction
    public final ImageView retryButton;
    /**
     * The custom progress image and the three help icons are separate ImageView fields. The help
     * icons are numbered like the answer cards, but nothing in the binding pairs them.
     */
    public final ImageView imageViewCustomProgressBar, imageViewHelp1, imageViewHelp2, imageViewHelp3;
    // linearLayoutActions
    public final LinearLayout errorLayout;
    public final LinearLayout linearLayoutTimer;
    /**
     * PhotoView is an ImageView from the PhotoView library that supports pinch zoom. The field
     * keeps that type, so zoom calls need no cast.
     */
    public final PhotoView photoViewPhoto;
    public final ProgressBar progressBar;
    public final RCRelativeLayout rcRelativeLayoutPhoto;
    // relativeLayoutProgressBar
    public final RelativeLayout loadingView;
    /**
     * The timer group and the trivia header each have a high-score text. They are separate fields
     * filled from separate parameters, so writing one leaves the other unchanged.
     */
    public final TextView textViewTimerHighScore, textViewTimerTimer, textViewTriviaHighScore;
    public final TextView textViewTriviaName1, textViewTriviaName2, textViewTriviaName3;
    // textViewTriviaScore and textViewTriviaTime
    public final TextView scoreText, timerText;

    /**
     * Parameters are grouped by view type: cards, frames, images, linear layouts, photo, progress
     * bar, RC layout, relative layout, then texts. Arguments of the same type can be swapped
     * without a compile error, so a call must keep this order, for example adContainer before
     * adView and scoreText before timerText.
     */
    public ActivityTriviaGuessWhoBinding(ConstraintLayout root, CardView answerCard1, CardView answerCard2, CardView answerCard3,
                                         FrameLayout adContainer, FrameLayout adView, ImageView retryButton,
                                         ImageView imageViewBackgroundPhoto, ImageView imageViewCustomProgressBar,
                                         ImageView imageViewHelp1, ImageView imageViewHelp2, ImageView imageViewHelp3,
                                         LinearLayout errorLayout, LinearLayout linearLayoutTimer, PhotoView photoViewPhoto,
                                         ProgressBar progressBar, RCRelativeLayout rcRelativeLayoutPhoto,
                                         RelativeLayout loadingView, TextView textViewTimerHighScore, TextView textViewTimerTimer,
                                         TextView textViewTriviaHighScore, TextView textViewTriviaName1, TextView textViewTriviaName2,
                                         TextView textViewTriviaName3, TextView scoreText, TextView timerText) {
        // Each field is final and set exactly once here, so a binding keeps the same views for its
        // whole life. The views themselves stay mutable.
        this.answerCard1 = answerCard1;
        this.answerCard2 = answerCard2;
        this.answerCard3 = answerCard3;
        this.adContainer = adContainer;
        this.adView = adView;
        this.retryButton = retryButton;
        this.imageViewCustomProgressBar = imageViewCustomProgressBar;
        this.imageViewHelp1 = imageViewHelp1;
        this.imageViewHelp2 = imageViewHelp2;
        this.imageViewHelp3 = imageViewHelp3;
        this.errorLayout = errorLayout;
        this.linearLayoutTimer = linearLayoutTimer;
        this.photoViewPhoto = photoViewPhoto;
        this.progressBar = progressBar;
        this.rcRelativeLayoutPhoto = rcRelativeLayoutPhoto;
        this.loadingView = loadingView;
        this.textViewTimerHighScore = textViewTimerHighScore;
        this.textViewTimerTimer = textViewTimerTimer;
        this.textViewTriviaHighScore = textViewTriviaHighScore;
        this.textViewTriviaName1 = textViewTriviaName1;
        this.textViewTriviaName2 = textViewTriviaName2;
        this.textViewTriviaName3 = textViewTriviaName3;
        this.scoreText = scoreText;
        this.timerText = timerText;
    }
}

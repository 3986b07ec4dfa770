/*
 * Inflates the most-voted trivia layout and resolves every view it needs once by id, keeping each
 * in a final field. Because the constructor is private, inflate is the only way to build one.
 * inflate inflates the layout without a parent, and the constructor then looks up each id under
 * the returned root. getRoot() hands back that same root. If findViewById finds no view with a
 * given id, that field is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.RCRelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of activity_trivia_most_voted, with the field names ActivityTriviaMostVoted and its
 * listeners use.
 */
public final class ActivityTriviaMostVotedBinding {
    /**
     * The inflated top view, kept so getRoot can return it and so the lookups below have a tree to
     * search.
     */
    public final ConstraintLayout root;
    // textViewTriviaScore and textViewTriviaTime
    public final TextView scoreText, timerText, textViewTriviaHighScore;
    public final RCRelativeLayout rcRelativeLayoutPhoto;
    public final PhotoView photoViewPhoto;
    // relativeLayoutProgressBar
    public final RelativeLayout loadingView;
    public final ProgressBar progressBar;
    public final ImageView imageViewCustomProgressBar;
    public final LinearLayout linearLayoutTimer, linearLayoutActions;
    public final TextView textViewTimerTimer, textViewTimerHighScore;
    // imageViewActionsAction
    public final ImageView retryButton;
    public final ImageView imageViewHelp1, imageViewHelp2, imageViewHelp3;
    // cardViewTriviaAnswer_1..3 and textViewTriviaVotes_1..3
    public final CardView card1, card2, card3;
    public final TextView votes1Text, votes2Text, votes3Text;
    // frameLayoutAdContainerView (AdMob) and frameLayoutAdContainerViewAppLovin
    public final FrameLayout adContainer, bannerAdView;

    /**
     * All lookups run here, so every field is final and filled before inflate returns. Searching
     * from root covers the whole inflated tree.
     */
    private ActivityTriviaMostVotedBinding(ConstraintLayout root) {
        this.root = root;
        scoreText = root.findViewById(R.id.textViewTriviaScore);
        timerText = root.findViewById(R.id.textViewTriviaTime);
        textViewTriviaHighScore = root.findViewById(R.id.textViewTriviaHighScore);
        rcRelativeLayoutPhoto = root.findViewById(R.id.rcRelativeLayoutPhoto);
        photoViewPhoto = root.findViewById(R.id.photoViewPhoto);
        loadingView = root.findViewById(R.id.relativeLayoutProgressBar);
        progressBar = root.findViewById(R.id.progressBar);
        imageViewCustomProgressBar = root.findViewById(R.id.imageViewCustomProgressBar);
        linearLayoutTimer = root.findViewById(R.id.linearLayoutTimer);
        textViewTimerTimer = root.findViewById(R.id.textViewTimerTimer);
        textViewTimerHighScore = root.findViewById(R.id.textViewTimerHighScore);
        linearLayoutActions = root.findViewById(R.id.linearLayoutActions);
        retryButton = root.findViewById(R.id.imageViewActionsAction);
        imageViewHelp1 = root.findViewById(R.id.imageViewHelp_1);
        imageViewHelp2 = root.findViewById(R.id.imageViewHelp_2);
        imageViewHelp3 = root.findViewById(R.id.imageViewHelp_3);
        // Each card N and its votesNText are looked up from ids with the same suffix N. Reordering
        // these lines does not matter, but changing a suffix mismatches a card and its vote text.
        card1 = root.findViewById(R.id.cardViewTriviaAnswer_1);
        card2 = root.findViewById(R.id.cardViewTriviaAnswer_2);
        card3 = root.findViewById(R.id.cardViewTriviaAnswer_3);
        votes1Text = root.findViewById(R.id.textViewTriviaVotes_1);
        votes2Text = root.findViewById(R.id.textViewTriviaVotes_2);
        votes3Text = root.findViewById(R.id.textViewTriviaVotes_3);
        adContainer = root.findViewById(R.id.frameLayoutAdContainerView);
        bannerAdView = root.findViewById(R.id.frameLayoutAdContainerViewAppLovin);
    }

    public static ActivityTriviaMostVotedBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, unattached.
        // Layout params declared on that root are not applied, because there is no parent to build
        // them. The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityTriviaMostVotedBinding((ConstraintLayout) inflater.inflate(R.layout.activity_trivia_most_voted, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

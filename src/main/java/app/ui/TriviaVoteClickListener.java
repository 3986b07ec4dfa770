/*
 * Handles every click on the most-voted trivia screen through one listener whose action value
 * picks the behavior, reading and writing only fields and views of the ActivityTriviaMostVoted it
 * was built with. A card tap loads the three vote counts for currentIndex and finds the leading
 * card. It then scores, lets the player try again under fifty, or ends the question with the
 * leader revealed. Lifeline taps set one-use flags and dim their icons, while next and reset share
 * a 600 ms debounce through lastClickTime. Card and lifeline taps need timerActive true and
 * answered false; the photo popup needs only timerActive.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Locale;

import auth.AuthRetryHelper;

/**
 * One listener class serves many controls, chosen by action. 0 is the photo popup, 1–3 are answer
 * cards, 4 is skip, 5 is fifty, 6 is audience, 7 is next, 8 is reset, 9 calls
 * AuthRetryHelper.loadData(), and so does any other value.
 */
public final class TriviaVoteClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; any value outside 0 to 8, including negatives, behaves exactly like 9.
     */
    public final int action;
    /**
     * Every field and view this listener changes belongs to this activity, so each instance acts
     * only on the screen it was created for.
     */
    public final ActivityTriviaMostVoted activity;

    public TriviaVoteClickListener(ActivityTriviaMostVoted activityTriviaMostVoted, int action) {
        this.action = action;
        this.activity = activityTriviaMostVoted;
    }

    /**
     * Android delivers click callbacks on the main thread, so this class touches the activity
     * fields below only from that thread.
     */
    @Override
    public final void onClick(View view) {
        ActivityTriviaMostVoted activityTriviaMostVoted = this.activity;
        switch (this.action) {
            // The popup receives the photo view and currentIndex; answered is not checked, so the
            // popup still opens after an answer as long as timerActive stays true.
            case 0:
                if (activityTriviaMostVoted.timerActive) {
                    activityTriviaMostVoted.showPhotoPopup(activityTriviaMostVoted.binding.photoViewPhoto, activityTriviaMostVoted.currentIndex);
                    return;
                }
                return;
            case 1:
                // Taps while answered is true or timerActive is false do nothing. Every card-tap
                // path that ends the question sets answered, which blocks repeat taps on any card;
                // only a miss that leaves lifelineCount above zero keeps the question open.
                if (!activityTriviaMostVoted.answered && activityTriviaMostVoted.timerActive) {
                    // The three lists are read in step at currentIndex, so each must be longer
                    // than currentIndex or get throws IndexOutOfBoundsException. pendingCount,
                    // pendingStep and retryCount then hold the counts for cards 1, 2 and 3,
                    // matching votes1Text to votes3Text below.
                    activityTriviaMostVoted.pendingCount = activityTriviaMostVoted.photoIds.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.pendingStep = activityTriviaMostVoted.photoTags.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.retryCount = activityTriviaMostVoted.photoSources.get(activityTriviaMostVoted.currentIndex).intValue();
                    // Example with counts 4, 7 and 7: no card is strictly highest and votes1
                    // equals neither other count, so the last branch picks card 2 and this tap on
                    // card 1 is a miss. With 7, 7, 4 the fourth test picks card 1 and the tap
                    // scores.
                    int votes1 = activityTriviaMostVoted.pendingCount;
                    int votes2 = activityTriviaMostVoted.pendingStep;
                    // photoCounter becomes the card with the strictly highest count; a tie for the
                    // highest goes to the tapped card if it is tied, else to the first tied card.
                    if (votes1 > votes2 && votes1 > activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 1;
                    } else if (votes2 > votes1 && votes2 > activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 2;
                    } else if (activityTriviaMostVoted.retryCount > votes1 && activityTriviaMostVoted.retryCount > votes2) {
                        activityTriviaMostVoted.photoCounter = 3;
                    } else if (votes1 == votes2 || votes1 == activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 1;
                    } else {
                        // Cards 2 and 3 tie above this one.
                        activityTriviaMostVoted.photoCounter = 2;
                    }
                    // Correct tap: removing what-0 messages from the activity's handler stops any
                    // pending one from running after the answer. Unlike the paths that end the
                    // question on a miss, this one does not call enableNextButton itself;
                    // showAnswerReveal runs after the card is coloured.
                    if (activityTriviaMostVoted.photoCounter == 1) {
                        activityTriviaMostVoted.handler.removeMessages(0);
                        activityTriviaMostVoted.answered = true;
                        activityTriviaMostVoted.score++;
                        activityTriviaMostVoted.binding.scoreText.setText(String.valueOf(activityTriviaMostVoted.score));
                        // The high score text must hold a plain integer, otherwise parseInt throws
                        // NumberFormatException. A new best score is written under a key built
                        // from selectionLower, so each selection keeps its own high score.
                        // helpUsed is set only here.
                        if (activityTriviaMostVoted.score > Integer.parseInt(activityTriviaMostVoted.binding.textViewTriviaHighScore.getText().toString())) {
                            activityTriviaMostVoted.binding.textViewTriviaHighScore.setText(String.valueOf(activityTriviaMostVoted.score));
                            // apply() writes in the background and reports no failure; the score
                            // is stored as a decimal String, so readers of this key must parse it.
                            activityTriviaMostVoted.preferences.edit().putString("trivia_most_voted_" + activityTriviaMostVoted.selectionLower + "_high_score", String.valueOf(activityTriviaMostVoted.score)).apply();
                            activityTriviaMostVoted.helpUsed = true;
                        }
                        // #32CD32 marks the leading card, #CD3232 a miss without fifty, and
                        // #CD6632 a miss under fifty; case 6 looks for CD6632 in a card's
                        // background colour hex.
                        activityTriviaMostVoted.binding.card1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        activityTriviaMostVoted.showAnswerReveal();
                        // Each count is formatted with grouping separators for the default locale,
                        // so 12345 becomes 12,345 in an English locale, and is then passed into
                        // the votes-result string resource.
                        activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                        activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                        activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        return;
                    } else if (activityTriviaMostVoted.fiftyUsed && activityTriviaMostVoted.lifelineCount > 0) {
                        activityTriviaMostVoted.lifelineCount--;
                        if (activityTriviaMostVoted.lifelineCount == 0) {
                            activityTriviaMostVoted.handler.removeMessages(0);
                            activityTriviaMostVoted.enableNextButton();
                            activityTriviaMostVoted.answered = true;
                            // photoCounter cannot be 1 in this branch, so only cards 2 and 3 can
                            // be the one marked as leading.
                            int i3 = activityTriviaMostVoted.photoCounter;
                            if (i3 == 2) {
                                activityTriviaMostVoted.binding.card2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            } else if (i3 == 3) {
                                activityTriviaMostVoted.binding.card3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            }
                            // The counts appear only when the question ends; while lifelines
                            // remain, the vote texts stay as they were.
                            activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                            activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                            activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        }
                        // Runs whether or not lifelineCount reached 0, so the tapped card ends
                        // with #CD6632, not #CD3232, even on the miss that ends the question.
                        activityTriviaMostVoted.binding.card1.setCardBackgroundColor(Color.parseColor("#CD6632"));
                    } else {
                        // Miss without fifty: the question ends at once, the next button is
                        // enabled, and the tapped card is marked beside the leading card with all
                        // three counts shown.
                        activityTriviaMostVoted.handler.removeMessages(0);
                        activityTriviaMostVoted.enableNextButton();
                        activityTriviaMostVoted.answered = true;
                        activityTriviaMostVoted.binding.card1.setCardBackgroundColor(Color.parseColor("#CD3232"));
                        int i4 = activityTriviaMostVoted.photoCounter;
                        if (i4 == 2) {
                            activityTriviaMostVoted.binding.card2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        } else if (i4 == 3) {
                            activityTriviaMostVoted.binding.card3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        }
                        activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                        activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                        activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        return;
                    }
                }
                return;
            case 2:
                // Same flow as case 1 with card 2 as the tapped card; the tie test checks votes2
                // against the others, so card 2 wins any tie for the top that it is part of.
                if (!activityTriviaMostVoted.answered && activityTriviaMostVoted.timerActive) {
                    activityTriviaMostVoted.pendingCount = activityTriviaMostVoted.photoIds.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.pendingStep = activityTriviaMostVoted.photoTags.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.retryCount = activityTriviaMostVoted.photoSources.get(activityTriviaMostVoted.currentIndex).intValue();
                    int votes1 = activityTriviaMostVoted.pendingCount;
                    int votes2 = activityTriviaMostVoted.pendingStep;
                    if (votes1 > votes2 && votes1 > activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 1;
                    } else if (votes2 > votes1 && votes2 > activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 2;
                    } else if (activityTriviaMostVoted.retryCount > votes1 && activityTriviaMostVoted.retryCount > votes2) {
                        activityTriviaMostVoted.photoCounter = 3;
                    } else if (votes2 == votes1 || votes2 == activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 2;
                    } else {
                        // Cards 1 and 3 tie above this one.
                        activityTriviaMostVoted.photoCounter = 1;
                    }
                    // Example with counts 9, 3, 9: card 2 is in no tie, so the last branch sets
                    // photoCounter to 1; this tap is a miss, and card 1 alone is marked as leading
                    // even though card 3 has the same count.
                    if (activityTriviaMostVoted.photoCounter == 2) {
                        activityTriviaMostVoted.handler.removeMessages(0);
                        activityTriviaMostVoted.answered = true;
                        activityTriviaMostVoted.score++;
                        activityTriviaMostVoted.binding.scoreText.setText(String.valueOf(activityTriviaMostVoted.score));
                        if (activityTriviaMostVoted.score > Integer.parseInt(activityTriviaMostVoted.binding.textViewTriviaHighScore.getText().toString())) {
                            activityTriviaMostVoted.binding.textViewTriviaHighScore.setText(String.valueOf(activityTriviaMostVoted.score));
                            activityTriviaMostVoted.preferences.edit().putString("trivia_most_voted_" + activityTriviaMostVoted.selectionLower + "_high_score", String.valueOf(activityTriviaMostVoted.score)).apply();
                            activityTriviaMostVoted.helpUsed = true;
                        }
                        activityTriviaMostVoted.binding.card2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        activityTriviaMostVoted.showAnswerReveal();
                        activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                        activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                        activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        return;
                    } else if (activityTriviaMostVoted.fiftyUsed && activityTriviaMostVoted.lifelineCount > 0) {
                        activityTriviaMostVoted.lifelineCount--;
                        if (activityTriviaMostVoted.lifelineCount == 0) {
                            activityTriviaMostVoted.handler.removeMessages(0);
                            activityTriviaMostVoted.enableNextButton();
                            activityTriviaMostVoted.answered = true;
                            // photoCounter is 1 or 3 here, since 2 took the scoring branch.
                            int i7 = activityTriviaMostVoted.photoCounter;
                            if (i7 == 1) {
                                activityTriviaMostVoted.binding.card1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            } else if (i7 == 3) {
                                activityTriviaMostVoted.binding.card3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            }
                            activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                            activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                            activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        }
                        // Marks card 2 with #CD6632 on every fifty miss, including the one that
                        // ends the question.
                        activityTriviaMostVoted.binding.card2.setCardBackgroundColor(Color.parseColor("#CD6632"));
                    } else {
                        // Miss without fifty on card 2; card 2 gets #CD3232 and the leader
                        // #32CD32.
                        activityTriviaMostVoted.handler.removeMessages(0);
                        activityTriviaMostVoted.enableNextButton();
                        activityTriviaMostVoted.answered = true;
                        activityTriviaMostVoted.binding.card2.setCardBackgroundColor(Color.parseColor("#CD3232"));
                        int i8 = activityTriviaMostVoted.photoCounter;
                        if (i8 == 1) {
                            activityTriviaMostVoted.binding.card1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        } else if (i8 == 3) {
                            activityTriviaMostVoted.binding.card3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        }
                        activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                        activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                        activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        return;
                    }
                }
                return;
            case 3:
                // Same flow for card 3. Here the tie test compares retryCount with the other two,
                // so card 3 wins any tie it shares; for counts 7, 7, 4 the last branch still picks
                // card 1.
                if (!activityTriviaMostVoted.answered && activityTriviaMostVoted.timerActive) {
                    activityTriviaMostVoted.pendingCount = activityTriviaMostVoted.photoIds.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.pendingStep = activityTriviaMostVoted.photoTags.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.retryCount = activityTriviaMostVoted.photoSources.get(activityTriviaMostVoted.currentIndex).intValue();
                    int votes1 = activityTriviaMostVoted.pendingCount;
                    int votes2 = activityTriviaMostVoted.pendingStep;
                    if (votes1 > votes2 && votes1 > activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 1;
                    } else if (votes2 > votes1 && votes2 > activityTriviaMostVoted.retryCount) {
                        activityTriviaMostVoted.photoCounter = 2;
                    } else if (activityTriviaMostVoted.retryCount > votes1 && activityTriviaMostVoted.retryCount > votes2) {
                        activityTriviaMostVoted.photoCounter = 3;
                    } else if (activityTriviaMostVoted.retryCount == votes1 || activityTriviaMostVoted.retryCount == votes2) {
                        activityTriviaMostVoted.photoCounter = 3;
                    } else {
                        // Cards 1 and 2 tie above this one.
                        activityTriviaMostVoted.photoCounter = 1;
                    }
                    // Example with counts 2, 5, 5: the fourth test matches because retryCount
                    // equals votes2, so this tap on card 3 scores even though card 2 has the same
                    // count.
                    if (activityTriviaMostVoted.photoCounter == 3) {
                        activityTriviaMostVoted.handler.removeMessages(0);
                        activityTriviaMostVoted.answered = true;
                        activityTriviaMostVoted.score++;
                        activityTriviaMostVoted.binding.scoreText.setText(String.valueOf(activityTriviaMostVoted.score));
                        if (activityTriviaMostVoted.score > Integer.parseInt(activityTriviaMostVoted.binding.textViewTriviaHighScore.getText().toString())) {
                            activityTriviaMostVoted.binding.textViewTriviaHighScore.setText(String.valueOf(activityTriviaMostVoted.score));
                            activityTriviaMostVoted.preferences.edit().putString("trivia_most_voted_" + activityTriviaMostVoted.selectionLower + "_high_score", String.valueOf(activityTriviaMostVoted.score)).apply();
                            activityTriviaMostVoted.helpUsed = true;
                        }
                        activityTriviaMostVoted.binding.card3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        activityTriviaMostVoted.showAnswerReveal();
                        activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                        activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                        activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        return;
                    } else if (activityTriviaMostVoted.fiftyUsed && activityTriviaMostVoted.lifelineCount > 0) {
                        activityTriviaMostVoted.lifelineCount--;
                        if (activityTriviaMostVoted.lifelineCount == 0) {
                            activityTriviaMostVoted.handler.removeMessages(0);
                            activityTriviaMostVoted.enableNextButton();
                            activityTriviaMostVoted.answered = true;
                            // photoCounter is 1 or 2 here.
                            int i11 = activityTriviaMostVoted.photoCounter;
                            if (i11 == 1) {
                                activityTriviaMostVoted.binding.card1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            } else if (i11 == 2) {
                                activityTriviaMostVoted.binding.card2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            }
                            activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                            activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                            activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        }
                        activityTriviaMostVoted.binding.card3.setCardBackgroundColor(Color.parseColor("#CD6632"));
                    } else {
                        activityTriviaMostVoted.handler.removeMessages(0);
                        activityTriviaMostVoted.enableNextButton();
                        activityTriviaMostVoted.answered = true;
                        // Miss without fifty on card 3; it gets #CD3232 and the leader #32CD32.
                        activityTriviaMostVoted.binding.card3.setCardBackgroundColor(Color.parseColor("#CD3232"));
                        int i12 = activityTriviaMostVoted.photoCounter;
                        if (i12 == 1) {
                            activityTriviaMostVoted.binding.card1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        } else if (i12 == 2) {
                            activityTriviaMostVoted.binding.card2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                        }
                        activityTriviaMostVoted.binding.votes1Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingCount))));
                        activityTriviaMostVoted.binding.votes2Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.pendingStep))));
                        activityTriviaMostVoted.binding.votes3Text.setText(activityTriviaMostVoted.getResources().getString(R.string.trivia_most_voted_votes_result, String.format(Locale.getDefault(), "%,d", Integer.valueOf(activityTriviaMostVoted.retryCount))));
                        return;
                    }
                }
                return;
            case 4:
                // Skip is refused while skipUsed is true; setting it here, with alpha 0.5 and
                // scale 0.92 on the icon, marks it spent. The score is not changed before
                // nextQuestion is called.
                if (!activityTriviaMostVoted.answered && activityTriviaMostVoted.timerActive && !activityTriviaMostVoted.skipUsed) {
                    activityTriviaMostVoted.skipUsed = true;
                    activityTriviaMostVoted.binding.imageViewHelp1.setAlpha(0.5f);
                    activityTriviaMostVoted.binding.imageViewHelp1.setScaleX(0.92f);
                    activityTriviaMostVoted.binding.imageViewHelp1.setScaleY(0.92f);
                    activityTriviaMostVoted.nextQuestion();
                    return;
                }
                return;
            case 5:
                // Fifty only sets fiftyUsed and dims its icon; its effect shows in cases 1 to 3,
                // where a miss with lifelineCount above zero lets the player try again.
                // lifelineCount is not set here, so fifty changes nothing while it is 0.
                if (!activityTriviaMostVoted.answered && activityTriviaMostVoted.timerActive && !activityTriviaMostVoted.fiftyUsed) {
                    activityTriviaMostVoted.fiftyUsed = true;
                    activityTriviaMostVoted.binding.imageViewHelp2.setAlpha(0.5f);
                    activityTriviaMostVoted.binding.imageViewHelp2.setScaleX(0.92f);
                    activityTriviaMostVoted.binding.imageViewHelp2.setScaleY(0.92f);
                    return;
                }
                return;
            case 6:
                // Audience is refused once audienceUsed is set. It reads the counts as the card
                // cases do but leaves photoCounter alone, then disables at most one card and fades
                // each disabled card to alpha 0.5.
                if (!activityTriviaMostVoted.answered && activityTriviaMostVoted.timerActive && !activityTriviaMostVoted.audienceUsed) {
                    activityTriviaMostVoted.audienceUsed = true;
                    activityTriviaMostVoted.binding.imageViewHelp3.setAlpha(0.5f);
                    activityTriviaMostVoted.binding.imageViewHelp3.setScaleX(0.92f);
                    activityTriviaMostVoted.binding.imageViewHelp3.setScaleY(0.92f);
                    activityTriviaMostVoted.pendingCount = activityTriviaMostVoted.photoIds.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.pendingStep = activityTriviaMostVoted.photoTags.get(activityTriviaMostVoted.currentIndex).intValue();
                    activityTriviaMostVoted.retryCount = activityTriviaMostVoted.photoSources.get(activityTriviaMostVoted.currentIndex).intValue();
                    int votes1 = activityTriviaMostVoted.pendingCount;
                    int votes2 = activityTriviaMostVoted.pendingStep;
                    // Disable one of the cards that is not the most voted
                    if (votes1 > votes2 && votes1 > activityTriviaMostVoted.retryCount) {
                        // Card 1 leads. A background hex containing CD6632 means card 3 was
                        // already missed under fifty, and then card 2 is disabled instead of card
                        // 3; a Math.random() result of exactly 0.0 also picks card 2.
                        if (Math.random() == 0.0d || Integer.toHexString(activityTriviaMostVoted.binding.card3.getCardBackgroundColor().getDefaultColor()).toUpperCase().contains("CD6632")) {
                            activityTriviaMostVoted.binding.card2.setEnabled(false);
                        } else {
                            activityTriviaMostVoted.binding.card3.setEnabled(false);
                        }
                    } else if (votes2 > votes1 && votes2 > activityTriviaMostVoted.retryCount) {
                        // Card 2 leads; card 1 is disabled when card 3 holds CD6632 or
                        // Math.random() gives exactly 0.0, otherwise card 3 is.
                        if (Math.random() == 0.0d || Integer.toHexString(activityTriviaMostVoted.binding.card3.getCardBackgroundColor().getDefaultColor()).toUpperCase().contains("CD6632")) {
                            activityTriviaMostVoted.binding.card1.setEnabled(false);
                        } else {
                            activityTriviaMostVoted.binding.card3.setEnabled(false);
                        }
                    } else if ((activityTriviaMostVoted.retryCount > votes1 && activityTriviaMostVoted.retryCount > votes2) || activityTriviaMostVoted.retryCount == votes1 || activityTriviaMostVoted.retryCount == votes2) {
                        if (Math.random() != 0.0d && !Integer.toHexString(activityTriviaMostVoted.binding.card2.getCardBackgroundColor().getDefaultColor()).toUpperCase().contains("CD6632")) {
                            activityTriviaMostVoted.binding.card2.setEnabled(false);
                        } else {
                            activityTriviaMostVoted.binding.card1.setEnabled(false);
                        }
                    }
                    // The fade follows isEnabled, not the branch taken, so it also applies to a
                    // card disabled before this tap.
                    if (!activityTriviaMostVoted.binding.card1.isEnabled()) {
                        activityTriviaMostVoted.binding.card1.setAlpha(0.5f);
                    }
                    if (!activityTriviaMostVoted.binding.card2.isEnabled()) {
                        activityTriviaMostVoted.binding.card2.setAlpha(0.5f);
                    }
                    if (!activityTriviaMostVoted.binding.card3.isEnabled()) {
                        activityTriviaMostVoted.binding.card3.setAlpha(0.5f);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                int i15 = ActivityTriviaMostVoted.initialIndex;
                // Ignore taps that follow the previous one within 600 ms
                if (SystemClock.elapsedRealtime() - activityTriviaMostVoted.lastClickTime >= 600L) {
                    // Case 8 reads and writes the same lastClickTime, so a reset tap within 600 ms
                    // of a next tap is ignored too, and the other way round.
                    activityTriviaMostVoted.lastClickTime = SystemClock.elapsedRealtime();
                    // questionsSinceAd rises on every accepted tap and goes back to 0 only when an
                    // ad is shown. Example: starting from 0 at score 3, the third tap makes it 3
                    // and an ad is tried; if none is ready it stays at 3 and the fourth tap tries
                    // again.
                    int count = ++activityTriviaMostVoted.questionsSinceAd;
                    // An interstitial at most every third tap, once the score is at least three
                    if (activityTriviaMostVoted.score >= 3 && count >= 3) {
                        // The AdMob path needs both hasGooglePlayServices and admobAvailable. In every other
                        // case the MAX interstitial is used.
                        if (activityTriviaMostVoted.hasGooglePlayServices && activityTriviaMostVoted.admobAvailable) {
                            // The remove_ads preference is read only on this path; when it is true
                            // no ad is shown, resetLifelines runs, and questionsSinceAd keeps
                            // growing.
                            if (!activityTriviaMostVoted.preferences.getBoolean("remove_ads", false)) {
                                InterstitialAd adMobInterstitialAd = activityTriviaMostVoted.interstitialAd;
                                if (adMobInterstitialAd != null) {
                                    // When an ad is shown, this branch does not call
                                    // resetLifelines.
                                    adMobInterstitialAd.show(activityTriviaMostVoted);
                                    // The counter resets only after show is called on a loaded ad;
                                    // a null interstitialAd falls to resetLifelines with the
                                    // counter left as it is.
                                    activityTriviaMostVoted.questionsSinceAd = 0;
                                } else {
                                    activityTriviaMostVoted.resetLifelines();
                                }
                            } else {
                                activityTriviaMostVoted.resetLifelines();
                            }
                        } else {
                            MaxInterstitialAd maxInterstitialAd = activityTriviaMostVoted.maxInterstitialAd;
                            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                                // showAd is called before the listener with mode 1 is attached;
                                // questionsSinceAd is then reset, and this path does not call
                                // resetLifelines.
                                activityTriviaMostVoted.maxInterstitialAd.showAd();
                                activityTriviaMostVoted.maxInterstitialAd.setListener(new MostVotedAdListener(activityTriviaMostVoted, 1));
                                activityTriviaMostVoted.questionsSinceAd = 0;
                            } else {
                                activityTriviaMostVoted.resetLifelines();
                            }
                        }
                        // A new interstitial load is requested after every attempt at or above the
                        // threshold, whether or not an ad was shown or remove_ads is set.
                        activityTriviaMostVoted.loadInterstitialAd();
                    } else {
                        // Below the threshold the tap only calls resetLifelines; this case never
                        // calls nextQuestion.
                        activityTriviaMostVoted.resetLifelines();
                    }
                }
                return;
            case 8:
                int i16 = ActivityTriviaMostVoted.initialIndex;
                // Reset shares the 600 ms window with case 7 but never shows an ad or changes
                // questionsSinceAd, and calls nextQuestion instead of resetLifelines.
                if (SystemClock.elapsedRealtime() - activityTriviaMostVoted.lastClickTime >= 600L) {
                    activityTriviaMostVoted.lastClickTime = SystemClock.elapsedRealtime();
                    activityTriviaMostVoted.nextQuestion();
                }
                return;
            case 9:
                int i17 = ActivityTriviaMostVoted.initialIndex;
                // The Handler is bound to the main looper, so TriviaMostVotedTask with mode 2 runs
                // on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // post() queues the task, so it runs only after loadData() below has been called and
                // this click handler has returned.
                handler.post(new TriviaMostVotedTask(activityTriviaMostVoted, 2));
                // The activity is passed as both of the first two constructor arguments, with
                // selection as the third.
                new AuthRetryHelper(activityTriviaMostVoted, activityTriviaMostVoted, activityTriviaMostVoted.selection).loadData();
                return;
            default:
                // Any action without its own case, negatives included, repeats case 9 step for
                // step.
                int i18 = ActivityTriviaMostVoted.initialIndex;
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.post(new TriviaMostVotedTask(activityTriviaMostVoted, 2));
                new AuthRetryHelper(activityTriviaMostVoted, activityTriviaMostVoted, activityTriviaMostVoted.selection).loadData();
                return;
        }
    }
}

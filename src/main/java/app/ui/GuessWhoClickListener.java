/*
 * Routes taps on the trivia guess-who screen to actions 0 to 9 on the activity: the photo, three
 * answer cards, three help icons, a reset button, a skip button and a reload. Answer taps count
 * only while isTimerActive is true and isNavigating is false, and a deciding tap sets isNavigating
 * and removes timer message 0, so later taps and the timer no longer act on that round.
 * pendingCount holds the number of the correct card, 1 to 3, and decides both scoring and which
 * card is shown in #32CD32 after a miss. Each help icon sets its own flag that blocks a second
 * use, and isExtraLife also lets a wrong answer cost an attempt instead of ending the round. Reset
 * and skip taps share a 600 ms debounce on lastClickTime.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import auth.AuthRetryHelper;

public final class GuessWhoClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 photo, 1 to 3 answer cards, 4 to 6 help icons, 7 reset, 8 skip, 9 and
     * any other value reload.
     */
    public final int action;
    public final ActivityTriviaGuessWho activity;

    public GuessWhoClickListener(ActivityTriviaGuessWho activityTriviaGuessWho, int action) {
        this.action = action;
        this.activity = activityTriviaGuessWho;
    }

    /**
     * Each branch reads the activity's fields at click time; the listener keeps only its action
     * number and the activity.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        ActivityTriviaGuessWho activityTriviaGuessWho = this.activity;
        switch (action) {
            case 0:
                // The photo popup opens only while the timer is active; at any other time taps on
                // the photo are ignored.
                if (activityTriviaGuessWho.isTimerActive) {
                    activityTriviaGuessWho.showPhotoPopup(activityTriviaGuessWho.binding.photoViewPhoto, activityTriviaGuessWho.lastShownIndex);
                    return;
                }
                return;
            case 1:
                // Ignores taps once the round is decided or while no timer runs, so a fast double
                // tap cannot score twice or mix a hit with a miss.
                if (activityTriviaGuessWho.isNavigating || !activityTriviaGuessWho.isTimerActive) {
                    return;
                }
                // Card 1 is correct only when pendingCount equals 1.
                if (activityTriviaGuessWho.pendingCount == 1) {
                    // isNavigating is set and timer message 0 removed before anything else, so
                    // neither another tap nor the pending timer tick can act on this round again.
                    activityTriviaGuessWho.isNavigating = true;
                    activityTriviaGuessWho.timerHandler.removeMessages(0);
                    // currentScore is a long; the int parsed from the high score text below is
                    // widened for the comparison.
                    long score = activityTriviaGuessWho.currentScore + 1;
                    activityTriviaGuessWho.currentScore = score;
                    activityTriviaGuessWho.binding.scoreText.setText(String.valueOf(score));
                    // The high score must hold a plain integer, or Integer.parseInt throws. The new
                    // score is checked against the displayed value, not against the stored
                    // preference.
                    if (activityTriviaGuessWho.currentScore > Integer.parseInt(activityTriviaGuessWho.binding.textViewTriviaHighScore.getText().toString())) {
                        activityTriviaGuessWho.binding.textViewTriviaHighScore.setText(String.valueOf(activityTriviaGuessWho.currentScore));
                        // The key embeds selectionKey, so each selection keeps a separate stored
                        // high score, written as a string.
                        activityTriviaGuessWho.preferences.edit().putString("trivia_guess_who_" + activityTriviaGuessWho.selectionKey + "_high_score", String.valueOf(activityTriviaGuessWho.currentScore)).apply();
                        // isHintUsed is set only when this answer produces a new high score.
                        activityTriviaGuessWho.isHintUsed = true;
                    }
                    activityTriviaGuessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    // A correct answer moves on through beginCountdown instead of showNextButton,
                    // and the card is colored #32CD32 first.
                    activityTriviaGuessWho.beginCountdown();
                } else {
                    // With the extra-life help armed and attempts left, a miss costs one attempt
                    // instead of ending the round. Example: attemptsLeft 2 becomes 1 and play goes
                    // on; attemptsLeft 1 becomes 0 and the round closes below.
                    if (activityTriviaGuessWho.isExtraLife && activityTriviaGuessWho.attemptsLeft > 0) {
                        int remaining = activityTriviaGuessWho.attemptsLeft - 1;
                        activityTriviaGuessWho.attemptsLeft = remaining;
                        // The last attempt is spent: the round closes as on a plain miss and the
                        // correct card is revealed, yet the tapped card still gets #CD6632 below
                        // rather than #CD3232.
                        if (remaining == 0) {
                            activityTriviaGuessWho.showNextButton();
                            activityTriviaGuessWho.isNavigating = true;
                            activityTriviaGuessWho.timerHandler.removeMessages(0);
                            // Only card 2 or 3 can be correct here, since pendingCount == 1 was
                            // handled above.
                            int correct = activityTriviaGuessWho.pendingCount;
                            if (correct == 2) {
                                activityTriviaGuessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            } else if (correct == 3) {
                                activityTriviaGuessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            }
                        }
                        // #CD6632 marks a card spent by a miss; the help-3 branch reads this color
                        // so it prefers not to disable such a card.
                        activityTriviaGuessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#CD6632"));
                        return;
                    }
                    // Plain miss: closes the round, colors the tapped card #CD3232 and reveals the
                    // correct card in #32CD32.
                    activityTriviaGuessWho.showNextButton();
                    activityTriviaGuessWho.isNavigating = true;
                    activityTriviaGuessWho.timerHandler.removeMessages(0);
                    activityTriviaGuessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#CD3232"));
                    int correct = activityTriviaGuessWho.pendingCount;

                    if (correct == 2) {
                        activityTriviaGuessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    } else if (correct == 3) {
                        activityTriviaGuessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    }
                }
                return;
            case 2:
                if (activityTriviaGuessWho.isNavigating || !activityTriviaGuessWho.isTimerActive) {
                    return;
                }
                // Same flow as card 1 with card 2 as the target; a miss here reveals card 1 or
                // card 3.
                if (activityTriviaGuessWho.pendingCount == 2) {
                    activityTriviaGuessWho.isNavigating = true;
                    activityTriviaGuessWho.timerHandler.removeMessages(0);
                    long score = activityTriviaGuessWho.currentScore + 1;
                    activityTriviaGuessWho.currentScore = score;
                    activityTriviaGuessWho.binding.scoreText.setText(String.valueOf(score));
                    if (activityTriviaGuessWho.currentScore > Integer.parseInt(activityTriviaGuessWho.binding.textViewTriviaHighScore.getText().toString())) {
                        activityTriviaGuessWho.binding.textViewTriviaHighScore.setText(String.valueOf(activityTriviaGuessWho.currentScore));
                        activityTriviaGuessWho.preferences.edit().putString("trivia_guess_who_" + activityTriviaGuessWho.selectionKey + "_high_score", String.valueOf(activityTriviaGuessWho.currentScore)).apply();
                        activityTriviaGuessWho.isHintUsed = true;
                    }
                    activityTriviaGuessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#32CD32"));

                    activityTriviaGuessWho.beginCountdown();
                } else {
                    // Same attempt rule as card 1: each miss lowers attemptsLeft by one, and
                    // reaching 0 closes the round.
                    if (activityTriviaGuessWho.isExtraLife && activityTriviaGuessWho.attemptsLeft > 0) {
                        int remaining = activityTriviaGuessWho.attemptsLeft - 1;
                        activityTriviaGuessWho.attemptsLeft = remaining;
                        if (remaining == 0) {
                            activityTriviaGuessWho.showNextButton();
                            activityTriviaGuessWho.isNavigating = true;
                            activityTriviaGuessWho.timerHandler.removeMessages(0);
                            int correct = activityTriviaGuessWho.pendingCount;
                            if (correct == 1) {
                                activityTriviaGuessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            } else if (correct == 3) {
                                activityTriviaGuessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            }
                        }
                        activityTriviaGuessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#CD6632"));
                        return;
                    }
                    activityTriviaGuessWho.showNextButton();
                    activityTriviaGuessWho.isNavigating = true;
                    activityTriviaGuessWho.timerHandler.removeMessages(0);
                    activityTriviaGuessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#CD3232"));
                    int correct = activityTriviaGuessWho.pendingCount;

                    if (correct == 1) {
                        activityTriviaGuessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    } else if (correct == 3) {
                        activityTriviaGuessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    }
                }
                return;
            case 3:
                if (activityTriviaGuessWho.isNavigating || !activityTriviaGuessWho.isTimerActive) {
                    return;
                }
                // Same flow again with card 3 as the target; a miss reveals card 1 or card 2.
                if (activityTriviaGuessWho.pendingCount == 3) {
                    activityTriviaGuessWho.isNavigating = true;
                    activityTriviaGuessWho.timerHandler.removeMessages(0);
                    long score = activityTriviaGuessWho.currentScore + 1;
                    activityTriviaGuessWho.currentScore = score;
                    activityTriviaGuessWho.binding.scoreText.setText(String.valueOf(score));
                    if (activityTriviaGuessWho.currentScore > Integer.parseInt(activityTriviaGuessWho.binding.textViewTriviaHighScore.getText().toString())) {
                        activityTriviaGuessWho.binding.textViewTriviaHighScore.setText(String.valueOf(activityTriviaGuessWho.currentScore));
                        activityTriviaGuessWho.preferences.edit().putString("trivia_guess_who_" + activityTriviaGuessWho.selectionKey + "_high_score", String.valueOf(activityTriviaGuessWho.currentScore)).apply();
                        activityTriviaGuessWho.isHintUsed = true;
                    }
                    activityTriviaGuessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    activityTriviaGuessWho.beginCountdown();
                } else {
                    // As for the other cards, the extra life only applies while attemptsLeft is
                    // above 0.
                    if (activityTriviaGuessWho.isExtraLife && activityTriviaGuessWho.attemptsLeft > 0) {
                        int remaining = activityTriviaGuessWho.attemptsLeft - 1;
                        activityTriviaGuessWho.attemptsLeft = remaining;
                        if (remaining == 0) {
                            activityTriviaGuessWho.showNextButton();
                            activityTriviaGuessWho.isNavigating = true;
                            activityTriviaGuessWho.timerHandler.removeMessages(0);
                            int correct = activityTriviaGuessWho.pendingCount;
                            if (correct == 1) {
                                activityTriviaGuessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            } else if (correct == 2) {
                                activityTriviaGuessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            }
                        }
                        activityTriviaGuessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#CD6632"));
                        return;
                    }
                    activityTriviaGuessWho.showNextButton();
                    activityTriviaGuessWho.isNavigating = true;
                    activityTriviaGuessWho.timerHandler.removeMessages(0);
                    activityTriviaGuessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#CD3232"));
                    int correct = activityTriviaGuessWho.pendingCount;

                    if (correct == 1) {
                        activityTriviaGuessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    } else if (correct == 2) {
                        activityTriviaGuessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                    }
                }
                return;
            case 4:
                // Help 1 works once: isGameStarted stays true after the first use until something
                // else clears it, so later taps fall through.
                if (!activityTriviaGuessWho.isNavigating && activityTriviaGuessWho.isTimerActive && !activityTriviaGuessWho.isGameStarted) {
                    activityTriviaGuessWho.isGameStarted = true;
                    // Alpha 0.5 and scale 0.92 show an icon as used; all three help icons use
                    // these same values.
                    activityTriviaGuessWho.binding.imageViewHelp1.setAlpha(0.5f);
                    activityTriviaGuessWho.binding.imageViewHelp1.setScaleX(0.92f);
                    activityTriviaGuessWho.binding.imageViewHelp1.setScaleY(0.92f);
                    // finishRound is called right away, so this help ends the current question
                    // without changing currentScore here.
                    activityTriviaGuessWho.finishRound();
                    return;
                }
                return;
            case 5:
                if (!activityTriviaGuessWho.isNavigating && activityTriviaGuessWho.isTimerActive && !activityTriviaGuessWho.isExtraLife) {
                    // Only arms the extra life; its effect comes from the answer branches, which
                    // check isExtraLife together with attemptsLeft > 0.
                    activityTriviaGuessWho.isExtraLife = true;
                    activityTriviaGuessWho.binding.imageViewHelp2.setAlpha(0.5f);
                    activityTriviaGuessWho.binding.imageViewHelp2.setScaleX(0.92f);
                    activityTriviaGuessWho.binding.imageViewHelp2.setScaleY(0.92f);
                    return;
                }
                return;
            case 6:
                if (!activityTriviaGuessWho.isNavigating && activityTriviaGuessWho.isTimerActive && !activityTriviaGuessWho.isGameFinished) {
                    // Help 3 is likewise one use, guarded by isGameFinished.
                    activityTriviaGuessWho.isGameFinished = true;
                    activityTriviaGuessWho.binding.imageViewHelp3.setAlpha(0.5f);
                    activityTriviaGuessWho.binding.imageViewHelp3.setScaleX(0.92f);
                    activityTriviaGuessWho.binding.imageViewHelp3.setScaleY(0.92f);

                    // Exactly one of the two wrong cards is disabled; the card numbered
                    // pendingCount is never disabled here.
                    int correct = activityTriviaGuessWho.pendingCount;

                    // Disable one wrong answer, preferring a card that is not already marked as a spent attempt
                    if (correct == 1) {
                        // getDefaultColor returns an ARGB int; for #CD6632 it is 0xFFCD6632, which
                        // toHexString turns into ffcd6632 and upper-casing into FFCD6632,
                        // containing CD6632. A card already spent by a miss is therefore kept and
                        // the other wrong card is disabled instead.
                        if (Math.random() != 0.0d && !Integer.toHexString(activityTriviaGuessWho.binding.answerCard3.getCardBackgroundColor().getDefaultColor()).toUpperCase().contains("CD6632")) {
                            activityTriviaGuessWho.binding.answerCard3.setEnabled(false);
                        } else {
                            activityTriviaGuessWho.binding.answerCard2.setEnabled(false);
                        }
                    } else if (correct == 2) {
                        if (Math.random() != 0.0d && !Integer.toHexString(activityTriviaGuessWho.binding.answerCard3.getCardBackgroundColor().getDefaultColor()).toUpperCase().contains("CD6632")) {
                            activityTriviaGuessWho.binding.answerCard3.setEnabled(false);
                        } else {
                            activityTriviaGuessWho.binding.answerCard1.setEnabled(false);
                        }
                    } else if (correct == 3) {
                        if (Math.random() != 0.0d && !Integer.toHexString(activityTriviaGuessWho.binding.answerCard2.getCardBackgroundColor().getDefaultColor()).toUpperCase().contains("CD6632")) {
                            activityTriviaGuessWho.binding.answerCard2.setEnabled(false);
                        } else {
                            activityTriviaGuessWho.binding.answerCard1.setEnabled(false);
                        }
                    }
                    // Each card is checked separately, so every card that is disabled at this
                    // point, not only the one just disabled, is faded to alpha 0.5.
                    if (!activityTriviaGuessWho.binding.answerCard1.isEnabled()) {
                        activityTriviaGuessWho.binding.answerCard1.setAlpha(0.5f);
                    }
                    if (!activityTriviaGuessWho.binding.answerCard2.isEnabled()) {
                        activityTriviaGuessWho.binding.answerCard2.setAlpha(0.5f);
                    }
                    if (!activityTriviaGuessWho.binding.answerCard3.isEnabled()) {
                        activityTriviaGuessWho.binding.answerCard3.setAlpha(0.5f);
                    }
                    return;
                }
                return;
            case 7:
                int defaultIndex = ActivityTriviaGuessWho.DEFAULT_INDEX;
                activityTriviaGuessWho.getClass();
                // Drops taps within 600 ms of the last accepted one, measured with elapsedRealtime
                // so wall-clock changes do not matter. Example: last accepted at 10000 ms, a tap
                // at 10400 ms is ignored and one at 10650 ms passes.
                if (SystemClock.elapsedRealtime() - activityTriviaGuessWho.lastClickTime >= 600) {
                    activityTriviaGuessWho.lastClickTime = SystemClock.elapsedRealtime();
                    // timesReset counts accepted resets and goes back to 0 only when an ad is
                    // actually shown, so once the threshold is reached every reset tries an ad
                    // until one is shown.
                    int resets = activityTriviaGuessWho.timesReset + 1;
                    activityTriviaGuessWho.timesReset = resets;
                    // An ad is tried only when the score is at least 3 and this is at least the
                    // third counted reset; e.g. score 5 on the third reset qualifies, score 2
                    // never does.
                    if (activityTriviaGuessWho.currentScore >= 3 && resets >= 3) {

                        // The AdMob interstitial is used when both Google Play Services and AdMob
                        // are available; otherwise the AppLovin MAX interstitial is tried.
                        if (activityTriviaGuessWho.isGooglePlayServicesEnabled && activityTriviaGuessWho.isAdmobAvailable) {
                            // With remove_ads set, the AdMob ad is skipped and the game resets
                            // straight away.
                            if (!activityTriviaGuessWho.preferences.getBoolean("remove_ads", false)) {
                                InterstitialAd interstitialAd = activityTriviaGuessWho.interstitialAd;
                                if (interstitialAd != null) {
                                    // When the ad is shown, this branch does not call resetGame.
                                    interstitialAd.show(activityTriviaGuessWho);
                                    activityTriviaGuessWho.timesReset = 0;
                                } else {
                                    activityTriviaGuessWho.resetGame();
                                }
                            } else {
                                activityTriviaGuessWho.resetGame();
                            }
                        } else {
                            MaxInterstitialAd maxInterstitialAd = activityTriviaGuessWho.maxInterstitialAd;
                            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                                activityTriviaGuessWho.maxInterstitialAd.showAd();
                                // The MAX ad gets a GuessWhoAdListener with action 1 right after
                                // showAd, and resetGame is not called on this path either.
                                activityTriviaGuessWho.maxInterstitialAd.setListener(new GuessWhoAdListener(activityTriviaGuessWho, 1));
                                activityTriviaGuessWho.timesReset = 0;
                            } else {
                                activityTriviaGuessWho.resetGame();
                            }
                        }
                        // A new interstitial is requested after every attempt past the threshold,
                        // whether an ad was shown or the game was reset.
                        activityTriviaGuessWho.loadInterstitialAd();
                        return;
                    }
                    // Below the threshold the game resets at once with no ad.
                    activityTriviaGuessWho.resetGame();
                    return;
                }
                return;
            case 8:
                int defaultIndex2 = ActivityTriviaGuessWho.DEFAULT_INDEX;
                activityTriviaGuessWho.getClass();
                // Skip shares lastClickTime and the 600 ms window with reset, so a reset and a
                // skip tapped within 600 ms of each other also block one another.
                if (SystemClock.elapsedRealtime() - activityTriviaGuessWho.lastClickTime >= 600) {
                    activityTriviaGuessWho.lastClickTime = SystemClock.elapsedRealtime();
                    activityTriviaGuessWho.finishRound();
                    return;
                }
                return;
            case 9:
                int defaultIndex3 = ActivityTriviaGuessWho.DEFAULT_INDEX;
                activityTriviaGuessWho.getClass();
                // The runnable is posted to the main looper, so it runs after this click returns,
                // which is after loadData() has already started.
                new Handler(Looper.getMainLooper()).post(new ActivityTaskRunnable(activityTriviaGuessWho, 2));
                // A new AuthRetryHelper is built on each tap with the activity passed twice and
                // the current selection, and no reference to it is kept.
                new AuthRetryHelper(activityTriviaGuessWho, activityTriviaGuessWho, activityTriviaGuessWho.selection).loadData();
                return;
            default:
                int defaultIndex4 = ActivityTriviaGuessWho.DEFAULT_INDEX;
                activityTriviaGuessWho.getClass();
                // Same steps as action 9.
                new Handler(Looper.getMainLooper()).post(new ActivityTaskRunnable(activityTriviaGuessWho, 2));
                new AuthRetryHelper(activityTriviaGuessWho, activityTriviaGuessWho, activityTriviaGuessWho.selection).loadData();
                return;
        }
    }
}

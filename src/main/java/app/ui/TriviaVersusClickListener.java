/*
 * Click handling for the trivia versus screen, one instance per button. The answer kinds read the
 * activity's answered, loaded and winner state, and on a valid tap remove message 0 from
 * mainHandler before marking the round answered. They then update score and high score, recolour
 * both cards and show only the tapped card's result text. The restart kinds share lastClickTime
 * for a 600 ms debounce. The full restart also counts restarts to decide when an interstitial is
 * shown, through either the AdMob path or the MAX path.
 */
package app.ui;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import auth.AuthRetryHelper;
import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

/**
 * Kind 0 answers with the left card and kind 1 with the right card. Kinds 2 and 3 start a new
 * round, debounced. Kind 4 and any other kind reload the data with loadData().
 */
public final class TriviaVersusClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityTriviaVersus versus;

    public TriviaVersusClickListener(final ActivityTriviaVersus activityTriviaVersus, final int kind) {
        this.kind = kind;
        this.versus = activityTriviaVersus;
    }

    @Override
    public final void onClick(final View view) {
        // Kinds 2 and 3 both read and update the activity's lastClickTime, so a tap on either
        // button blocks the other for this window.
        final long delayTime = 600;
        switch (kind) {
            case 0: {
                // A tap counts only once per round and only after both photos have loaded. Earlier
                // or repeated taps are ignored.
                if (!this.versus.answered && this.versus.firstLoaded && this.versus.secondLoaded) {
                    // winner 1 means the left card is correct, and 2 means the right card.
                    if (this.versus.winner == 1) {
                        this.versus.mainHandler.removeMessages(0);
                        this.versus.answered = true;
                        this.versus.score++;
                        ((TextView) this.versus.binding.scoreText).setText(String.valueOf(this.versus.score));
                        // The shown high score text is what the score is compared against, so it
                        // must hold a parseable integer or parseInt throws. For example, a score
                        // of 7 over a shown "6" updates the label and saves "7".
                        if (this.versus.score > Integer.parseInt(((TextView) this.versus.binding.highScoreText).getText().toString())) {
                            ((TextView) this.versus.binding.highScoreText).setText(String.valueOf(this.versus.score));
                            // Saved as a String under the key the activity reads, e.g. "Females" gives
                            // "trivia_versus_females_high_score".
                            this.versus.sharedPreferences
                                .edit()
                                .putString("trivia_versus_" + this.versus.categoryValue + "_high_score", String.valueOf(this.versus.score))
                                .apply();
                        }
                        ((LinearLayout) this.versus.binding.leftCard).setBackgroundColor(
                            this.versus.getResources().getColor(R.color.name_background)
                        );
                        ((TextView) this.versus.binding.leftResult).setText(
                            this.versus.getResources().getString(R.string.trivia_versus_correct)
                        );
                        ((TextView) this.versus.binding.leftResult).setTextColor(Color.parseColor("#32CD32"));
                        ((TextView) this.versus.binding.leftResult).setVisibility(View.VISIBLE);
                        ((LinearLayout) this.versus.binding.rightCard).setBackgroundColor(
                            this.versus.getResources().getColor(R.color.name_background)
                        );
                        ((TextView) this.versus.binding.rightResult).setVisibility(View.GONE);
                        // Only the correct path calls scheduleNextRound. The wrong path calls
                        // onWrongAnswer and schedules nothing here.
                        this.versus.scheduleNextRound();
                        return;
                    }
                    // Any winner other than 1 counts as wrong for the left card, not only 2.
                    this.versus.mainHandler.removeMessages(0);
                    this.versus.answered = true;
                    this.versus.onWrongAnswer();
                    ((LinearLayout) this.versus.binding.leftCard).setBackgroundColor(
                        this.versus.getResources().getColor(R.color.name_background)
                    );
                    ((TextView) this.versus.binding.leftResult).setText(
                        this.versus.getResources().getString(R.string.trivia_versus_wrong)
                    );
                    ((TextView) this.versus.binding.leftResult).setTextColor(Color.parseColor("#CD3232"));
                    ((TextView) this.versus.binding.leftResult).setVisibility(View.VISIBLE);
                    ((LinearLayout) this.versus.binding.rightCard).setBackgroundColor(
                        this.versus.getResources().getColor(R.color.name_background)
                    );
                    ((TextView) this.versus.binding.rightResult).setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                // Same rules as kind 0 for the right card, with winner 2 as the correct answer.
                if (!this.versus.answered && this.versus.secondLoaded && this.versus.firstLoaded) {
                    if (this.versus.winner == 2) {
                        this.versus.mainHandler.removeMessages(0);
                        this.versus.answered = true;
                        this.versus.score++;
                        ((TextView) this.versus.binding.scoreText).setText(String.valueOf(this.versus.score));
                        if (this.versus.score > Integer.parseInt(((TextView) this.versus.binding.highScoreText).getText().toString())) {
                            ((TextView) this.versus.binding.highScoreText).setText(String.valueOf(this.versus.score));
                            this.versus.sharedPreferences
                                .edit()
                                .putString("trivia_versus_" + this.versus.categoryValue + "_high_score", String.valueOf(this.versus.score))
                                .apply();
                        }
                        ((LinearLayout) this.versus.binding.rightCard).setBackgroundColor(
                            this.versus.getResources().getColor(R.color.name_background)
                        );
                        ((TextView) this.versus.binding.rightResult).setText(
                            this.versus.getResources().getString(R.string.trivia_versus_correct)
                        );
                        ((TextView) this.versus.binding.rightResult).setTextColor(Color.parseColor("#32CD32"));
                        ((TextView) this.versus.binding.rightResult).setVisibility(View.VISIBLE);
                        ((LinearLayout) this.versus.binding.leftCard).setBackgroundColor(
                            this.versus.getResources().getColor(R.color.name_background)
                        );
                        ((TextView) this.versus.binding.leftResult).setVisibility(View.GONE);
                        ((TextView) this.versus.binding.textViewName2).setText(this.versus.names.get(this.versus.right));
                        // The right-card correct path also fills the right name from names at
                        // right before scheduling.
                        this.versus.scheduleNextRound();
                    } else {
                        // Here onWrongAnswer runs before answered is set, the reverse of kind 0's
                        // order, so onWrongAnswer sees answered still false.
                        this.versus.mainHandler.removeMessages(0);
                        this.versus.onWrongAnswer();
                        this.versus.answered = true;
                        ((LinearLayout) this.versus.binding.rightCard).setBackgroundColor(
                            this.versus.getResources().getColor(R.color.name_background)
                        );
                        ((TextView) this.versus.binding.rightResult).setText(
                            this.versus.getResources().getString(R.string.trivia_versus_wrong)
                        );
                        ((TextView) this.versus.binding.rightResult).setTextColor(Color.parseColor("#CD3232"));
                        ((TextView) this.versus.binding.rightResult).setVisibility(View.VISIBLE);
                        ((LinearLayout) this.versus.binding.leftCard).setBackgroundColor(
                            this.versus.getResources().getColor(R.color.name_background)
                        );
                        ((TextView) this.versus.binding.leftResult).setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 2: {
                // elapsedRealtime is monotonic, so changing the wall clock does not affect the
                // debounce.
                if (SystemClock.elapsedRealtime() - this.versus.lastClickTime < delayTime) {
                    return;
                }
                this.versus.lastClickTime = SystemClock.elapsedRealtime();
                this.versus.cancelTimer();
                // An ad is considered only when interstitialCounter has reached 5 and the score
                // being reset is at least 2. For example, the fifth restart after scoring 3 tries
                // an ad, while any restart with score 0 or 1 just starts a new round.
                this.versus.interstitialCounter++;
                if (this.versus.score < 2 || this.versus.interstitialCounter < 5) {
                    this.versus.startNextRound();
                    this.versus.score = 0;
                    ((TextView) this.versus.binding.scoreText).setText(String.valueOf(this.versus.score));
                } else {
                    // useGPG together with availabilityAdMob selects the AdMob path. remove_ads or
                    // a null interstitialAd fall back to a plain restart.
                    if (this.versus.useGPG && this.versus.availabilityAdMob) {
                        if (this.versus.sharedPreferences.getBoolean("remove_ads", false) || this.versus.interstitialAd == null) {
                            this.versus.startNextRound();
                            this.versus.score = 0;
                            ((TextView) this.versus.binding.scoreText).setText(String.valueOf(this.versus.score));
                        } else {
                            // When an ad is shown, this branch neither starts a round nor resets
                            // score. The counter returns to 0, so five more restarts must pass
                            // before the next ad.
                            this.versus.interstitialAd.show(this.versus);
                            this.versus.interstitialCounter = 0;
                        }
                        this.versus.loadInterstitialAd();
                    } else {
                        if (this.versus.maxInterstitialAd != null && this.versus.maxInterstitialAd.isReady()) {
                            this.versus.maxInterstitialAd.showAd();
                            // VersusAdListener kind 1 is attached to maxInterstitialAd after
                            // showAd has been called.
                            this.versus.maxInterstitialAd.setListener(new VersusAdListener(this.versus, 1));
                            this.versus.interstitialCounter = 0;
                        } else {
                            this.versus.startNextRound();
                            this.versus.score = 0;
                            ((TextView) this.versus.binding.scoreText).setText(String.valueOf(this.versus.score));
                        }
                    }
                    // Every ad-eligible restart requests a new interstitial. On the AdMob path
                    // loadInterstitialAd has already been called once just above.
                    this.versus.loadInterstitialAd();
                }
                return;
            }
            case 3: {
                if (SystemClock.elapsedRealtime() - this.versus.lastClickTime < delayTime) {
                    return;
                }
                this.versus.lastClickTime = SystemClock.elapsedRealtime();
                // Kind 3 starts a new round without cancelling the timer or touching score or
                // interstitialCounter.
                this.versus.startNextRound();
                return;
            }
            case 4: {
                this.versus.cancelTimer();
                // Kinds 4 and 5 act the same. TriviaVersusErrorTask binds kind 4 to "jsonParse"
                // errors and kind 5 to "refresh" errors.
                new AuthRetryHelper(this.versus, this.versus, this.versus.category).loadData();
                return;
            }
            default: {
                this.versus.cancelTimer();
                new AuthRetryHelper(this.versus, this.versus, this.versus.category).loadData();
            }
        }
    }
}

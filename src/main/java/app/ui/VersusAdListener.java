/*
 * Reacts to AppLovin MAX ad events for ActivityTriviaVersus by changing that activity's fields and
 * views directly; nothing is returned to the SDK. The interstitial path shares
 * activity.adRetryCount with the activity: a successful load clears it, and each failed load
 * raises it and posts a DelayedTaskDispatcher, built with this listener and 18, after a delay that
 * doubles per failure. In mode 1 the failed-load, failed-display and hide callbacks run the same
 * steps: startNextRound, then clearing the score field and the score text. Clicks, display,
 * expansion and collapse are ignored in every mode.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * One listener class serves several ad views, and mode picks the behaviour. Mode 0 shows the banner
 * frame once an ad loads. Mode 1 restarts the round when an ad fails or is hidden. Any other
 * value keeps activity.maxInterstitialAd loaded.
 */
public final class VersusAdListener implements MaxAdViewAdListener {

    /**
     * Fixed at construction; every callback switches on it, so one instance always follows one
     * path.
     */
    public final int mode;
    /**
     * Activity whose binding, score, adRetryCount and maxInterstitialAd the callbacks change.
     */
    public final ActivityTriviaVersus activity;

    public VersusAdListener(ActivityTriviaVersus activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd ad) {
        switch (mode) {
            case 0:
                final FrameLayout adContainer = activity.binding.frameLayoutAdContainerViewAppLovin;
                if (adContainer.getVisibility() != View.VISIBLE) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // A load in mode 1 changes nothing; only a failed load, a failed display or a hide
                // restarts the round.
                break;
            default:
                // Clearing the counter means the next load failure starts again at the shortest
                // delay of 2 seconds.
                activity.adRetryCount = 0;
                break;
        }
    }

    @Override
    public final void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        switch (mode) {
            case 0:
                break;
            case 1:
                // Mode 1 treats a failed load, a failed display and a hidden ad the same way: the
                // round restarts and both the score field and its text go back to 0.
                activity.startNextRound();
                // The field and the shown text are set separately, so both lines are needed to
                // keep them equal.
                activity.score = 0;
                ((TextView) activity.binding.scoreText).setText(String.valueOf(0));
                break;
            // The retry below is posted with Handler(), which takes the calling thread's looper,
            // so it runs on the thread that delivered this failure.
            default:
                // Retry with exponential backoff, capped at 64 seconds
                final int attemptCount = ++activity.adRetryCount;
                // Attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s
                // because the exponent stops at 6.
                final long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, attemptCount)));
                (new Handler()).postDelayed(new DelayedTaskDispatcher(this, 18), delayMs);
                break;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, @NonNull MaxError error) {
        switch (mode) {
            case 0:
                break;
            case 1:
                // Same restart as for a failed load.
                activity.startNextRound();
                activity.score = 0;
                ((TextView) activity.binding.scoreText).setText(String.valueOf(0));
                break;
            default:
                // A failed display or a hidden ad requests a new ad straight away, with no
                // backoff.
                activity.maxInterstitialAd.loadAd();
                break;
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        switch (mode) {
            case 0:
                break;
            case 1:
                activity.startNextRound();
                activity.score = 0;
                ((TextView) activity.binding.scoreText).setText(String.valueOf(0));
                break;
            default:
                activity.maxInterstitialAd.loadAd();
                break;
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }
}

/*
 * Receives AppLovin MAX ad callbacks for ActivityTriviaGuessWho, with type fixed at construction
 * to choose one of three roles. One role shows the ad view on its first load. Another resumes the
 * game when the ad hides, fails to load or fails to display. The third reloads an interstitial
 * with exponential backoff, using loadAttempts on the owner: a load failure increments it and
 * posts a kind-15 DelayedTaskDispatcher that calls loadAd, and a successful load sets it back to
 * 0.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/** Shared MaxAdViewAdListener for the MAX ads used by ActivityTriviaGuessWho. */
public final class GuessWhoAdListener implements MaxAdViewAdListener {
    // 0 = shows the ad view once loaded
    // 1 = resets the game when the ad is hidden or fails
    // otherwise = interstitial, reloaded with retries
    public final int type;
    /**
     * The activity whose binding, loadAttempts, maxInterstitialAd and resetGame these callbacks
     * use.
     */
    public final ActivityTriviaGuessWho owner;

    /**
     * type is fixed at construction; one instance serves one ad role.
     */
    public GuessWhoAdListener(ActivityTriviaGuessWho owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        switch (type) {
            case 0:
                // The ad view stays hidden until its first successful load.
                if (owner.binding.adView.getVisibility() != View.VISIBLE)
                    owner.binding.adView.setVisibility(View.VISIBLE);
                break;
            case 1:
                // nothing to do here
                break;
            default:
                // Reset retry attempt
                owner.loadAttempts = 0;
                break;
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (type) {
            case 0:
                break;
            case 1:
                // For type 1, a failed load, a hidden ad and a failed display all call resetGame,
                // so the game resumes whatever the ad does.
                owner.resetGame();
                break;
            default:
                // Interstitial ad failed to load. We recommend retrying with exponentially higher delays
                // up to a maximum delay (in this case 64 seconds).
                owner.loadAttempts++;
                // Delay is 2^min(6, attempts) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s,
                // attempt 6 and later wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, owner.loadAttempts)));
                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must arrive on a thread that has one, or the constructor throws.
                Handler handler = new Handler();
                // Each failure schedules exactly one retry, which reloads through this listener's
                // owner after the computed delay.
                handler.postDelayed(new DelayedTaskDispatcher(this, 15), delayMillis);
                break;
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        switch (type) {
            case 0:
                break;
            case 1:
                owner.resetGame();
                break;
            default:
                // Interstitial ad disappeared, preload the next ad
                owner.maxInterstitialAd.loadAd();
                break;
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (type) {
            case 0:
                break;
            case 1:
                owner.resetGame();
                break;
            default:
                // Interstitial ad failed to display. Load next ad
                owner.maxInterstitialAd.loadAd();
                break;
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // nothing to do
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        // nothing to do
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        // nothing to do
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // nothing to do
    }
}

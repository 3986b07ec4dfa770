/*
 * Reacts to AppLovin MAX ad events for ActivityTournament by changing that activity's views and
 * fields; nothing is returned to the SDK. The banner path (mode 0) acts only on a load and ignores
 * every other event. Any other mode keeps maxInterstitialAd loaded: a hide or a failed display
 * asks for a new ad at once, and a failed load posts a DelayedTaskDispatcher, built with this
 * listener and 13, after a growing delay. That delay depends on tournament.adAttempts, which
 * failed loads raise and successful loads clear, so the count lives on the activity rather than in
 * this listener.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public final class TournamentAdListener implements MaxAdViewAdListener {
    /**
     * Activity whose binding, adAttempts and maxInterstitialAd the callbacks read or change.
     */
    public final ActivityTournament tournament;
    /**
     * Fixed at construction; each callback switches on it, and 0 and any other value are the only
     * two paths.
     */
    public final int mode;

    public TournamentAdListener(ActivityTournament activity, int mode) {
        this.tournament = activity;
        this.mode = mode;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Mode 0 only reveals the banner layout; every other mode works on maxInterstitialAd.
        switch (mode) {
            case 0:
                // Only the first load changes visibility; later loads find the layout already
                // visible.
                if (tournament.binding.bannerLayout.getVisibility() != View.VISIBLE) {
                    tournament.binding.bannerLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // A successful load resets the backoff used in onAdLoadFailed.
                tournament.adAttempts = 0;
                break;
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        switch (mode) {
            case 0:
                // Do nothing
                break;
            default:
                // A new ad is loaded after a failed display, so one is ready for the next show.
                tournament.maxInterstitialAd.loadAd();
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        switch (mode) {
            case 0:
                // Do nothing
                break;
            default:
                // A new ad is loaded after the shown one is hidden.
                tournament.maxInterstitialAd.loadAd();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        switch (mode) {
            case 0:
                // Do nothing
                break;
            default:
                // Counting comes first, so after a reset the first retry waits 2 s rather than 1
                // s.
                tournament.adAttempts++;
                // The backoff is 2^min(6, attempts) seconds: attempt 1 waits 2 s, attempt 3 waits
                // 8 s, and attempt 6 and later cap at 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, tournament.adAttempts)));

                // Handler() binds to the looper of the calling thread.
                new Handler().postDelayed(new DelayedTaskDispatcher(this, 13), delayMillis);
        }

    }

    /**
     * Clicks, expansion and collapse are ignored in every mode.
     */
    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }
}

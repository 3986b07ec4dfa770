/*
 * MAX ad-view listener for ActivityFckMarryKill whose behaviour is chosen by kind. Kind 0 serves
 * the banner and only makes bannerView visible once an ad loads. Any other kind serves the
 * interstitial: a display failure or a hidden ad loads the next one at once, and a load failure
 * schedules a retry with a growing delay. A successful load resets the activity's adCounter.
 * Because the counter lives on the activity, listener instances attached to the same activity
 * share it.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public final class FckMarryKillAdListener implements MaxAdViewAdListener {

    public final int kind;
    public final ActivityFckMarryKill activity;

    public FckMarryKillAdListener(final ActivityFckMarryKill activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(final MaxAd advertisement) {
    }

    @Override
    public final void onAdCollapsed(final MaxAd advertisement) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd advertisement, final MaxError error) {
        // Banner display failures are ignored, and an interstitial display failure reloads
        // immediately with no backoff.
        switch (kind) {
            case 0:
                return;
            default:
                this.activity.maxInterstitialAd.loadAd();
        }
    }

    @Override
    public final void onAdDisplayed(final MaxAd advertisement) {
    }

    @Override
    public final void onAdExpanded(final MaxAd advertisement) {
    }

    @Override
    public final void onAdHidden(final MaxAd advertisement) {
        switch (kind) {
            case 0:
                return;
            default:
                this.activity.maxInterstitialAd.loadAd();
        }
    }

    @Override
    public final void onAdLoadFailed(final String id, final MaxError error) {
        switch (kind) {
            case 0:
                return;
            default: {
                // Retry with exponential backoff, capped at 2^6 seconds
                final int attempt = ++this.activity.adCounter;
                // The delay doubles per attempt: attempt 1 waits 2000 ms, attempt 3 waits 8000 ms,
                // and from attempt 6 on it stays at 64000 ms.
                final long time = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, attempt)));
                // The no-argument Handler uses the calling thread's Looper, and it runs
                // DelayedTaskDispatcher with this listener and kind 9 once the delay has passed.
                new Handler().postDelayed(new DelayedTaskDispatcher(this, 9), time);
            }
        }
    }

    @Override
    public final void onAdLoaded(final MaxAd advertisement) {
        switch (kind) {
            case 0: {
                final ActivityFckMarryKill activity = this.activity;
                // The banner stays hidden until its first successful load, and this check skips
                // the call when it is already visible.
                if (activity.views.bannerView.getVisibility() != View.VISIBLE) {
                    activity.views.bannerView.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                // After any successful interstitial load, the next load failure starts again at
                // the 2000 ms delay.
                this.activity.adCounter = 0;
        }
    }
}

/*
 * Listens for AppLovin MAX ad events on behalf of ActivityFckMarryKillCustom, and the mode fixed
 * at construction picks the behaviour. In the non-zero mode it shares activity.adAttempts with the
 * activity as a failure counter: each failed load raises it and schedules a delayed retry, and a
 * successful load resets it to zero. Hiding an ad or failing to show it calls loadAd on
 * activity.maxInterstitialAd right away, so a new ad is requested after every display.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * Mode 0 shows the banner frame once an ad loads and ignores every other event. Any other mode
 * keeps activity.maxInterstitialAd loaded, retrying failed loads with backoff.
 */
public final class CustomAdListener implements MaxAdViewAdListener {

    public final int mode;
    public final ActivityFckMarryKillCustom activity;

    public CustomAdListener(ActivityFckMarryKillCustom activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
        switch (mode) {
            case 0:
                final View adContainer = activity.binding.adContainerAppLovin;
                // The check stops a repeated load from calling setVisibility again when the frame
                // is already shown.
                if (adContainer.getVisibility() != View.VISIBLE) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Resetting here makes the next failure start the backoff again from 2 seconds.
                activity.adAttempts = 0;
                break;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (mode) {
            case 0:
                break;
            default:
                // Retry with exponential backoff, capped at 64 seconds
                final int attemptCount = ++activity.adAttempts;
                // Attempt 1 waits 2000 ms and attempt 3 waits 8000 ms. Attempt 6 or later stays at
                // 64000 ms because the exponent is clamped to 6.
                final long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, attemptCount)));
                (new Handler()).postDelayed(new DelayedTaskDispatcher(this, 10), delayMs);
                break;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        switch (mode) {
            case 0:
                break;
            default:
                activity.maxInterstitialAd.loadAd();
                break;
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        switch (mode) {
            case 0:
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

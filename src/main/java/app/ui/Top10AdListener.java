/*
 * Reacts to ad events from the AppLovin MAX SDK for the top-ten screen, sharing state with the
 * activity. That state is its binding for the banner container, requestCount for retries and
 * appInterstitialAd for reloads. In the banner mode, only a successful load has an effect. In the
 * other mode, a load resets the retry counter, a failure schedules another attempt with a growing
 * delay, and hiding or failing to display the ad loads the next one. Click, expand, collapse and
 * display events do nothing in either mode.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTop10;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * Mode 0 listens to the banner ad, any other mode to the interstitial ad.
 */
public final class Top10AdListener implements MaxAdViewAdListener {
    public final int mode;
    public final ActivityTop10 activity;

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    public Top10AdListener(ActivityTop10 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        int i = this.mode;
        ActivityTop10 activity = this.activity;
        switch (i) {
            case 0:
                // The banner container is shown after the first successful load
                // and stays visible.
                if (activity.binding.adContainerViewAppLovin.getVisibility() != View.VISIBLE) {
                    activity.binding.adContainerViewAppLovin.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // A successful load resets the counter, so the next failure starts again from a
                // 2-second delay.
                activity.requestCount = 0;
                return;
        }
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        int i = this.mode;
        ActivityTop10 ActivityTop10 = this.activity;
        switch (i) {
            case 0:
                return;
            default:
                // Retry with exponential backoff, capped at 64 seconds
                ActivityTop10.requestCount++;
                // The first failure gives count 1 and waits 2 s, then 4, 8, 16, 32 and 64 s; from
                // the seventh failure on, Math.min holds the exponent at 6. The no-argument
                // Handler binds to the calling thread's looper, so this must run on a looper
                // thread.
                new Handler().postDelayed(new DelayedTaskDispatcher(this, 12), TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, ActivityTop10.requestCount))));
                return;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        int i = this.mode;
        ActivityTop10 activity = this.activity;
        switch (i) {
            case 0:
                return;
            default:
                activity.appInterstitialAd.loadAd();
                return;
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        int i = this.mode;
        ActivityTop10 activity = this.activity;
        switch (i) {
            case 0:
                return;
            default:
                // Reloading once the ad is dismissed keeps an interstitial loaded for the next
                // show.
                activity.appInterstitialAd.loadAd();
                return;
        }
    }
}

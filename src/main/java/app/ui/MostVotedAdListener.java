/*
 * Handles ad callbacks for ActivityTriviaMostVoted, with index choosing the behaviour. Index 0
 * only makes bannerAdView visible once an ad loads. Index 1 calls resetLifelines when the ad is
 * hidden, fails to display or fails to load. Any other index reloads maxInterstitialAd after it is
 * hidden or fails to display. On a load failure it posts a retry after a delay that grows with the
 * activity's pendingCounter, which a successful load sets back to zero.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public final class MostVotedAdListener implements MaxAdViewAdListener {
    public final ActivityTriviaMostVoted activity;
    public final int index;

    public MostVotedAdListener(ActivityTriviaMostVoted activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failure to display is handled the same way as the ad being hidden.
        switch (index) {
            case 0:

                break;
            case 1:
                int i = ActivityTriviaMostVoted.initialIndex;

                activity.resetLifelines();
                break;
            default:
                activity.maxInterstitialAd.loadAd();
                break;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdExpanded(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (index) {
            case 0:

                break;
            case 1:
                int i = ActivityTriviaMostVoted.initialIndex;

                activity.resetLifelines();
                break;
            default:
                activity.maxInterstitialAd.loadAd();
                break;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (index) {
            case 0:

                break;
            case 1:
                int i1 = ActivityTriviaMostVoted.initialIndex;

                activity.resetLifelines();
                break;
            default:
                // pendingCounter counts consecutive load failures. The delay is 2 to the power of
                // that count in seconds, capped at 6: the first failure waits 2 s, the second 4 s,
                // and the sixth and every later one 64 s.
                activity.pendingCounter++;

                // Exponential backoff, capped at 2^6 seconds
                int capped = Math.min(6, activity.pendingCounter);
                double backoff = Math.pow(2, capped);
                long delayMillis = TimeUnit.SECONDS.toMillis((long) backoff);

                // A Handler built with no looper argument uses the looper of the thread delivering
                // this callback.
                new Handler().postDelayed(
                        new DelayedTaskDispatcher(this, 17),
                        delayMillis
                );
                break;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (index) {
            case 0:
                // The banner view is made visible on the first successful load and stays that way
                // on later loads.
                if (activity.binding.bannerAdView.getVisibility() != View.VISIBLE) {
                    activity.binding.bannerAdView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:

                break;
            default:
                // Resetting the count after a successful load means the next failure waits 2
                // seconds again.
                activity.pendingCounter = 0;
                break;
        }
    }
}

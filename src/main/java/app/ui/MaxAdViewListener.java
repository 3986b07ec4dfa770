/*
 * Handles MaxAdViewAdListener callbacks for two screens. Kind 0 is the favorites banner, kind 1
 * drives the favorites appInterstitialAd, and other kinds are the main screen banner. The banners
 * only reveal their container on load. The interstitial kind resets a failure counter on load,
 * retries with exponential back-off on failure, and loads a new ad after one is hidden or fails to
 * display.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.FckMarryKill.ActivityFavorites;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;


public final class MaxAdViewListener implements MaxAdViewAdListener {

	public final int kind;
	public final AppCompatActivity activity;

	public MaxAdViewListener(AppCompatActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}


	@Override
	public final void onAdClicked(MaxAd ad) {

	}

	@Override
	public final void onAdCollapsed(MaxAd ad) {

	}

	@Override
	public final void onAdExpanded(MaxAd ad) {

	}

	@Override
	public final void onAdDisplayed(MaxAd ad) {
	}

	@Override
	public final void onAdLoaded(MaxAd ad) {
		switch (kind) {
			case 0:
				// The visibility check skips a redundant setVisibility when the container is
				// already shown.
				if (((ActivityFavorites) activity).binding.maxAdContainer.getVisibility() != View.VISIBLE) {
					((ActivityFavorites) activity).binding.maxAdContainer.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				((ActivityFavorites) activity).requestCount = 0;
				break;
			default:
				if (((ActivityMain) activity).binding.appBarMain.contentMain.frameLayoutAdContainerViewAppLovin.getVisibility() != View.VISIBLE) {
					((ActivityMain) activity).binding.appBarMain.contentMain.frameLayoutAdContainerViewAppLovin.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	@Override
	public final void onAdLoadFailed(String adUnitId, MaxError error) {
		switch (kind) {
			case 1:
				((ActivityFavorites) activity).requestCount++;

				// Exponential back-off, capped at 2^6 = 64 seconds
				int delayInSeconds = (int) Math.pow(2, Math.min(6, ((ActivityFavorites) activity).requestCount));
				long delayInMilliseconds = TimeUnit.SECONDS.toMillis(delayInSeconds);

				// Schedule the next request after the delay
				new Handler().postDelayed(new DelayedTaskDispatcher(this, 8), delayInMilliseconds);
		}
	}

	@Override
	public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
		switch (kind) {
			case 1:
				((ActivityFavorites) activity).appInterstitialAd.loadAd();
				break;
		}
	}

	@Override
	public final void onAdHidden(MaxAd ad) {
		switch (kind) {
			case 1:
				((ActivityFavorites) activity).appInterstitialAd.loadAd();
				break;
		}
	}

}

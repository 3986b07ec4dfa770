/*
 * Runs one tournament step on the activity, chosen by mode. Mode 0 may show an interstitial and
 * then always asks for the next one. Mode 1 swaps the loading view for a retry button bound to
 * TournamentClickListener mode 2. Mode 2 reverses that, showing the loading and status views
 * again. Any other mode reloads the data while the activity is not finishing.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTournament;

import auth.AuthRetryHelper;

public final class TournamentRunnable implements Runnable {
	public final int mode;
	public final ActivityTournament activity;

	public TournamentRunnable(ActivityTournament activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				if (!activity.isFinishing()) {
					try {
						// The pref defaults to true and is set to false after an ad is shown.
						// While it stays false, this step shows no ad.
						if (activity.prefs.getBoolean("show_tournament_ad", true)) {
							// When both flags are true, only the first ad path is tried. If
							// remove_ads is set or interstitialAd is null, nothing is shown, and
							// maxInterstitialAd is not used.
							if (activity.googlePlayServices && activity.admobAvailable) {
								if (!activity.prefs.getBoolean("remove_ads", false) && activity.interstitialAd != null) {
									activity.interstitialAd.show(activity);
									activity.prefs.edit().putBoolean("show_tournament_ad", false).apply();
								}
							} else if (activity.maxInterstitialAd != null && activity.maxInterstitialAd.isReady()) {
								activity.maxInterstitialAd.showAd();
								activity.prefs.edit().putBoolean("show_tournament_ad", false).apply();
							}
						}
						// The next interstitial is loaded on every pass, whether or not an ad was
						// just shown.
						activity.loadInterstitialAd();
					} catch (Exception er) {
						// Errors from showing or loading an ad are printed and ignored, so the
						// tournament carries on.
						er.printStackTrace();
					}

				}
				break;
			}
			case 1: {
				activity.binding.retryButton.setOnClickListener(new TournamentClickListener(activity, 2));

				activity.binding.loadingView.setVisibility(View.GONE);
				activity.binding.retryButton.setVisibility(View.VISIBLE);
				break;
			}
			case 2: {
				activity.binding.retryButton.setVisibility(View.GONE);

				activity.binding.loadingView.setVisibility(View.VISIBLE);
				activity.binding.statusFirst.setVisibility(View.VISIBLE);
				activity.binding.statusSecond.setVisibility(View.VISIBLE);
				break;
			}
			default: {
				if (!activity.isFinishing()) {
					try {
						AuthRetryHelper request = new AuthRetryHelper(activity, activity, activity.selection);
						// The activity's retryCount becomes the request's retryCount.
						request.retryCount = activity.retryCount;
						// retryCount carries over from the activity so the helper's retry limit
						// counts the earlier attempts.
						request.loadData();
					} catch (Exception er) {
						er.printStackTrace();
					}
					// This is logged even when loadData threw.
					Log.e("ActivityTournament", "Load failed: Refreshing");
				}
				break;
			}
		}
	}
}

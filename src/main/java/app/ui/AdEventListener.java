/*
 * Routes AdListener callbacks to one of several screens or banner wrappers, chosen by the integer
 * kind given at construction. Kinds 0 to 8 name an activity whose ad container is made visible
 * once an ad loads; their other callbacks only run the base AdListener behaviour. Kinds 9 and 10
 * wrap a BannerAdEvents object from two different packages and forward each callback to its
 * listener, and on a load failure they also detach the ad view first. The target is cast on every
 * call, so kind and target type must match or a ClassCastException follows.
 */
package app.ui;

import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFavorites;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityTop10;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


public final class AdEventListener extends AdListener {

	/**
	 * Selects the branch in every callback; it is fixed for the listener's lifetime and must agree
	 * with the runtime type of target.
	 */
	public final int kind;
	/**
	 * Either an activity (kinds 0 to 8) or a BannerAdEvents wrapper (kinds 9 and 10); typed Object
	 * so one class can serve all of them.
	 */
	public final Object target;

	public AdEventListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onAdClicked() {
		// Every kind calls super first, and only 9 and 10 add a forward to the wrapper's listener.
		// Values outside 0 to 10 land on default and behave like 8.
		switch (kind) {
			case 0:
				super.onAdClicked();
				break;
			case 1:
				super.onAdClicked();
				break;
			case 2:
				super.onAdClicked();
				break;
			case 3:
				super.onAdClicked();
				break;
			case 4:
				super.onAdClicked();
				break;
			case 5:
				super.onAdClicked();
				break;
			case 6:
				super.onAdClicked();
				break;
			case 7:
				super.onAdClicked();
				break;
			case 8:
			default:
				super.onAdClicked();
				break;
			case 9:
				super.onAdClicked();
				((bannermediation.BannerAdEvents) target).listener.onAdClicked();
				break;
			case 10:
				super.onAdClicked();
				((bannerevents.BannerAdEvents) target).listener.onAdClicked();
				break;
		}
	}

	@Override
	public final void onAdClosed() {
		// Same pattern as onAdClicked: the base call for all kinds, plus a listener forward for 9
		// and 10.
		switch (kind) {
			case 0:
				super.onAdClosed();
				break;
			case 1:
				super.onAdClosed();
				break;
			case 2:
				super.onAdClosed();
				break;
			case 3:
				super.onAdClosed();
				break;
			case 4:
				super.onAdClosed();
				break;
			case 5:
				super.onAdClosed();
				break;
			case 6:
				super.onAdClosed();
				break;
			case 7:
				super.onAdClosed();
				break;
			case 8:
			default:
				super.onAdClosed();
				break;
			case 9:
				super.onAdClosed();
				((bannermediation.BannerAdEvents) target).listener.onAdClosed();
				break;
			case 10:
				super.onAdClosed();
				((bannerevents.BannerAdEvents) target).listener.onAdClosed();
				break;
		}
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		// Only the two banner wrappers do more than the base call; the activity kinds 0 to 8 fall
		// to default.
		switch (kind) {
			case 9:
				super.onAdFailedToLoad(loadAdError);

				// Both references are checked so that a banner missing either view skips the
				// removal instead of throwing. The listener then gets the error code and message
				// as two plain values rather than the LoadAdError object.
				if (((bannermediation.BannerAdEvents) target).banner.container != null && ((bannermediation.BannerAdEvents) target).banner.adView != null) {
					((bannermediation.BannerAdEvents) target).banner.container.removeView(((bannermediation.BannerAdEvents) target).banner.adView);
				}

				((bannermediation.BannerAdEvents) target).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
				break;

			case 10:
				super.onAdFailedToLoad(loadAdError);

				// Mirrors kind 9 for the bannerevents wrapper: the view is detached only when both
				// references exist, and then the code and message are reported.
				if (((bannerevents.BannerAdEvents) target).banner.container != null && ((bannerevents.BannerAdEvents) target).banner.adView != null) {
					((bannerevents.BannerAdEvents) target).banner.container.removeView(((bannerevents.BannerAdEvents) target).banner.adView);
				}

				((bannerevents.BannerAdEvents) target).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
				break;

			default:
				super.onAdFailedToLoad(loadAdError);

		}
	}

	@Override
	public final void onAdImpression() {
		switch (kind) {
			case 0:
				super.onAdImpression();
				break;
			case 1:
				super.onAdImpression();
				break;
			case 2:
				super.onAdImpression();
				break;
			case 3:
				super.onAdImpression();
				break;
			case 4:
				super.onAdImpression();
				break;
			case 5:
				super.onAdImpression();
				break;
			case 6:
				super.onAdImpression();
				break;
			case 7:
				super.onAdImpression();
				break;
			case 8:
			default:
				super.onAdImpression();
				break;
			case 9:
				super.onAdImpression();
				((bannermediation.BannerAdEvents) target).listener.onAdImpression();
				break;
			case 10:
				super.onAdImpression();
				((bannerevents.BannerAdEvents) target).listener.onAdImpression();
				break;
		}
	}

	@Override
	public final void onAdLoaded() {
		// For kinds 0 to 8 super is not called, and the only effect is revealing the container.
		// Its view field differs per activity, and for ActivityMain it is nested inside
		// appBarMain.contentMain.
		switch (kind) {
			case 0:
				((ActivityFavorites) target).binding.adContainer.setVisibility(View.VISIBLE);
				break;
			case 1:
				((ActivityFckMarryKill) target).views.frameLayoutAdContainerView.setVisibility(View.VISIBLE);
				break;
			case 2:
				((ActivityFckMarryKillCustom) target).binding.adContainer.setVisibility(View.VISIBLE);
				break;
			case 3:
				((ActivityMain) target).binding.appBarMain.contentMain.frameLayoutAdContainerView.setVisibility(View.VISIBLE);
				break;
			case 4:
				((ActivityTop10) target).binding.adContainerView.setVisibility(View.VISIBLE);
				break;
			case 5:
				((ActivityTournament) target).binding.adContainer.setVisibility(View.VISIBLE);
				break;
			case 6:
				((ActivityTriviaGuessWho) target).binding.adContainer.setVisibility(View.VISIBLE);
				break;
			case 7:
				((ActivityTriviaMostVoted) target).binding.adContainer.setVisibility(View.VISIBLE);
				break;
			case 8:
				((ActivityTriviaVersus) target).binding.adContainer.setVisibility(View.VISIBLE);
				break;
			case 9:
				super.onAdLoaded();

				((bannermediation.BannerAdEvents) target).listener.onAdLoaded();
				break;
			// Unlike the other callbacks, default here treats every kind other than 0 to 9 as the
			// bannerevents wrapper, so kind 10 arrives here.
			default:
				super.onAdLoaded();

				((bannerevents.BannerAdEvents) target).listener.onAdLoaded();
				break;
		}
	}

	@Override
	public final void onAdOpened() {
		switch (kind) {
			case 0:
				super.onAdOpened();
				break;
			case 1:
				super.onAdOpened();
				break;
			case 2:
				super.onAdOpened();
				break;
			case 3:
				super.onAdOpened();
				break;
			case 4:
				super.onAdOpened();
				break;
			case 5:
				super.onAdOpened();
				break;
			case 6:
				super.onAdOpened();
				break;
			case 7:
				super.onAdOpened();
				break;
			case 8:
			default:
				super.onAdOpened();
				break;
			case 9:
				super.onAdOpened();
				((bannermediation.BannerAdEvents) target).listener.onAdOpened();
				break;
			case 10:
				super.onAdOpened();
				((bannerevents.BannerAdEvents) target).listener.onAdOpened();
		}
	}
}

/*
 * Routes full-screen ad lifecycle callbacks to one of several owners, picked by variant. Variants
 * 0 to 7 expect owner to be an InterstitialAdCallback whose target is a specific game activity.
 * When the ad shows, that activity's stored interstitial is cleared, and for variants 5 to 7 both
 * dismissal and show failure restart part of the game. Variants 8, 9 and 10 forward events to the
 * listener of an AdLoadState, NativeAdDelegate or AdLoadTarget owner, and variant 11 forwards them
 * to a RewardedAdDelegate listener. Every branch calls the super method first and then casts
 * owner, so a variant paired with the wrong owner type fails with ClassCastException.
 */
package app.ui;

import adapters.AdLoadState;
import adapters.NativeAdDelegate;

import com.LorvoTia.FckMarryKill.ActivityFavorites;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.LorvoTia.FckMarryKill.ActivityTop10;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import mediation.AdLoadTarget;
import mediation.RewardedAdDelegate;

public final class AdCallbackWrapper extends FullScreenContentCallback {
    /**
     * Selects both the expected owner type and the reaction to each callback. Values above 11 fall
     * into the rewarded branch in the dismiss, failure and show callbacks, but not in
     * onAdImpression or onAdClicked.
     */
    public final int variant;
    /**
     * Either an InterstitialAdCallback (variants 0 to 7) or an ad delegate whose listener receives
     * forwarded events (8 and up); it is cast again on every callback.
     */
    public final Object owner;

    public AdCallbackWrapper(final Object owner, final int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Variants 0 to 4 need no follow-up on dismissal; their activity was already updated when
        // the ad showed.
        switch (variant) {
            case 0:
                super.onAdDismissedFullScreenContent();
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                break;
            case 3:
                super.onAdDismissedFullScreenContent();
                break;
            case 4:
                super.onAdDismissedFullScreenContent();
                break;
            case 5: {
                super.onAdDismissedFullScreenContent();
                // Dismissing the Guess Who interstitial starts a fresh game through resetGame.
                final ActivityTriviaGuessWho activity = (ActivityTriviaGuessWho) ((InterstitialAdCallback) owner).target;
                activity.resetGame();
                break;
            }
            case 6: {
                super.onAdDismissedFullScreenContent();
                // Most Voted resets its lifelines once the ad is closed.
                final ActivityTriviaMostVoted activity = (ActivityTriviaMostVoted) ((InterstitialAdCallback) owner).target;
                activity.resetLifelines();
                break;
            }
            case 7: {
                super.onAdDismissedFullScreenContent();
                final InterstitialAdCallback adCallback = (InterstitialAdCallback) owner;
                ((ActivityTriviaVersus) adCallback.target).startNextRound();
                final ActivityTriviaVersus activity = (ActivityTriviaVersus) adCallback.target;
                activity.score = 0;
                activity.binding.scoreText.setText(String.valueOf(0));
                break;
            }
            case 8:
                super.onAdDismissedFullScreenContent();
                ((AdLoadState) owner).listener.onAdClosed();
                break;
            case 9:
                super.onAdDismissedFullScreenContent();
                ((NativeAdDelegate) owner).listener.onAdClosed();
                break;
            case 10:
                super.onAdDismissedFullScreenContent();
                ((AdLoadTarget) owner).listener.onAdClosed();
                break;
            default:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdDelegate) owner).listener.onAdClosed();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Show failure mirrors dismissal for variants 0 to 7, so the game moves on whether or not
        // the ad was seen.
        switch (variant) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            case 5: {
                super.onAdFailedToShowFullScreenContent(adError);
                // Same reset as on dismissal, so a Guess Who game restarts even when the ad never
                // appears.
                final ActivityTriviaGuessWho activity = (ActivityTriviaGuessWho) ((InterstitialAdCallback) owner).target;
                activity.resetGame();
                break;
            }
            case 6: {
                super.onAdFailedToShowFullScreenContent(adError);
                final ActivityTriviaMostVoted activity = (ActivityTriviaMostVoted) ((InterstitialAdCallback) owner).target;
                activity.resetLifelines();
                break;
            }
            case 7: {
                super.onAdFailedToShowFullScreenContent(adError);
                final InterstitialAdCallback adCallback = (InterstitialAdCallback) owner;
                ((ActivityTriviaVersus) adCallback.target).startNextRound();
                final ActivityTriviaVersus activity = (ActivityTriviaVersus) adCallback.target;
                activity.score = 0;
                activity.binding.scoreText.setText(String.valueOf(0));
                break;
            }
            case 8:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdLoadState) owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 9:
                super.onAdFailedToShowFullScreenContent(adError);
                ((NativeAdDelegate) owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 10:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdLoadTarget) owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            default:
                // Rewarded owners learn of failures through the same listener method as the other
                // delegates.
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdDelegate) owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Once the ad is shown, the activity's reference to it is set to null, so a later show
        // finds no stored ad until another one is stored.
        switch (variant) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((ActivityFavorites) ((InterstitialAdCallback) owner).target).admobInterstitial = null;
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                ((ActivityFckMarryKill) ((InterstitialAdCallback) owner).target).interstitialAd = null;
                break;
            case 2:
                super.onAdShowedFullScreenContent();
                ((ActivityFckMarryKillCustom) ((InterstitialAdCallback) owner).target).interstitialAd = null;
                break;
            case 3:
                super.onAdShowedFullScreenContent();
                ((ActivityTop10) ((InterstitialAdCallback) owner).target).admobInterstitial = null;
                break;
            case 4:
                super.onAdShowedFullScreenContent();
                ((ActivityTournament) ((InterstitialAdCallback) owner).target).interstitialAd = null;
                break;
            case 5:
                super.onAdShowedFullScreenContent();
                ((ActivityTriviaGuessWho) ((InterstitialAdCallback) owner).target).interstitialAd = null;
                break;
            case 6:
                super.onAdShowedFullScreenContent();
                ((ActivityTriviaMostVoted) ((InterstitialAdCallback) owner).target).interstitialAd = null;
                break;
            case 7:
                super.onAdShowedFullScreenContent();
                ((ActivityTriviaVersus) ((InterstitialAdCallback) owner).target).interstitialAd = null;
                break;
            case 8:
                super.onAdShowedFullScreenContent();
                ((AdLoadState) owner).listener.onAdOpened();
                break;
            case 9:
                super.onAdShowedFullScreenContent();
                ((NativeAdDelegate) owner).listener.onAdOpened();
                break;
            case 10:
                super.onAdShowedFullScreenContent();
                ((AdLoadTarget) owner).listener.onAdOpened();
                break;
            default:
                super.onAdShowedFullScreenContent();
                ((RewardedAdDelegate) owner).listener.onAdOpened();
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        // Only variants 8 to 11 forward impressions. Here 11 is matched explicitly, so variants
        // above 11 reach only super, unlike in the three callbacks above.
        switch (variant) {
            case 8:
                super.onAdImpression();
                ((AdLoadState) owner).listener.onAdImpression();
                break;
            case 9:
                super.onAdImpression();
                ((NativeAdDelegate) owner).listener.onAdImpression();
                break;
            case 10:
                super.onAdImpression();
                ((AdLoadTarget) owner).listener.onAdImpression();
                break;
            case 11:
                super.onAdImpression();
                ((RewardedAdDelegate) owner).listener.onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        // Clicks are forwarded only for variants 10 and 11; AdLoadState and NativeAdDelegate
        // owners (8 and 9) never receive onAdClicked from this class.
        switch (variant) {
            case 10:
                super.onAdClicked();
                ((AdLoadTarget) owner).listener.onAdClicked();
                break;
            case 11:
                super.onAdClicked();
                ((RewardedAdDelegate) owner).listener.onAdClicked();
                break;
            default:
                super.onAdClicked();
                break;
        }
    }
}

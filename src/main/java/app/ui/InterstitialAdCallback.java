/*
 * Receives the result of an interstitial ad load and routes it by kind to one of ten destinations:
 * kinds 0–7 each stand for one screen, and 8 and every other value stand for a load-state object.
 * For a screen, a loaded ad is stored in that activity's ad field and a failure sets the field to
 * null, leaving null as the sign that no ad is held. For a load-state object, the superclass
 * callback runs first. Its listener is then told, the object's full-screen callback is attached,
 * the ad is kept in its holder, and an optional second listener is notified.
 */
package app.ui;

import com.LorvoTia.FckMarryKill.ActivityFavorites;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.LorvoTia.FckMarryKill.ActivityTop10;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adapters.AdLoadState;
import mediation.AdLoadTarget;
import adlistener.AdLoadedListener;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {

    /**
     * Fixed at construction. It must agree with target's class, because each branch casts target
     * and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as Object so that one callback type can serve every destination.
     */
    public final Object target;

    public InterstitialAdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the ad on the target and installs its full-screen callback. For kinds 0–7 the
     * AdCallbackWrapper gets the same kind, so full-screen events go back to the same screen.
     */
    public final void setAd(InterstitialAd ad) {
        switch (kind) {
            case 0:
                ((ActivityFavorites) target).admobInterstitial = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 0));
                break;
            case 1:
                ((ActivityFckMarryKill) target).interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 1));
                break;
            case 2:
                ((ActivityFckMarryKillCustom) target).interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 2));
                break;
            case 3:
                ((ActivityTop10) target).admobInterstitial = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 3));
                break;
            case 4:
                ((ActivityTournament) target).interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 4));
                break;
            case 5:
                ((ActivityTriviaGuessWho) target).interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 5));
                break;
            case 6:
                ((ActivityTriviaMostVoted) target).interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 6));
                break;
            case 7:
                ((ActivityTriviaVersus) target).interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdCallbackWrapper(this, 7));
                break;
            case 8:
                AdLoadState state = (AdLoadState) target;
                // The listener below is called before holder.ad is set, so during that call
                // holder.ad does not yet hold this ad. Only loadedListener, called last, runs with
                // the ad stored.
                super.onAdLoaded(ad);
                state.listener.onAdLoaded();
                // Here the full-screen callback comes from the state object, not from an
                // AdCallbackWrapper as in kinds 0–7.
                ad.setFullScreenContentCallback(state.fullScreenCallback);
                state.holder.ad = ad;
                AdLoadedListener loadedListener = state.loadedListener;
                // loadedListener may be null and is then skipped; listener has no such check and
                // must be set.
                if (loadedListener != null) {
                    loadedListener.onAdLoaded();
                }
                break;
            default:
                // Reached for any kind other than 0 to 8, for example 9 or -1; the steps are the
                // same as case 8 but on an AdLoadTarget.
                AdLoadTarget target = (AdLoadTarget) this.target;
                super.onAdLoaded(ad);
                target.listener.onAdLoaded();
                ad.setFullScreenContentCallback(target.fullScreenCallback);
                target.holder.ad = ad;
                AdLoadedListener loadedListener1 = target.loadedListener;
                if (loadedListener1 != null) {
                    loadedListener1.onAdLoaded();
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // For kinds 0–7 the superclass is not called and the error is dropped. Only the ad field
        // is cleared, which also releases any ad stored earlier.
        switch (kind) {
            case 0:
                ((ActivityFavorites) target).admobInterstitial = null;
                break;
            case 1:
                ((ActivityFckMarryKill) target).interstitialAd = null;
                break;
            case 2:
                ((ActivityFckMarryKillCustom) target).interstitialAd = null;
                break;
            case 3:
                ((ActivityTop10) target).admobInterstitial = null;
                break;
            case 4:
                ((ActivityTournament) target).interstitialAd = null;
                break;
            case 5:
                ((ActivityTriviaGuessWho) target).interstitialAd = null;
                break;
            case 6:
                ((ActivityTriviaMostVoted) target).interstitialAd = null;
                break;
            case 7:
                ((ActivityTriviaVersus) target).interstitialAd = null;
                break;
            case 8:
                AdLoadState state = (AdLoadState) target;
                super.onAdFailedToLoad(error);
                // Forwards the numeric error code and the error's full string form instead of the
                // LoadAdError itself.
                state.listener.onAdFailedToLoad(error.getCode(), error.toString());
                break;
            default:
                AdLoadTarget target = (AdLoadTarget) this.target;
                super.onAdFailedToLoad(error);
                target.listener.onAdFailedToLoad(error.getCode(), error.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        setAd(ad);
    }
}

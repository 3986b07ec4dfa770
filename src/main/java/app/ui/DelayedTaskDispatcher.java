/*
 * Runs one of several UI jobs, chosen by kind, on the object given as target; callers post it to a
 * Handler. Most kinds reload an AppLovin interstitial after an ad listener's backoff, and the
 * others restore a view, fill in a price or start a retry. Each kind casts target to its own
 * class, so kind and target must be paired as the posting code pairs them. For example,
 * GuessWhoAdListener posts itself with 15 and MostVotedImageTarget with 16.
 */
package app.ui;

import android.view.View;

/**
 * Runnable shared by several delayed tasks; kind selects which task runs on target.
 */
public final class DelayedTaskDispatcher implements Runnable {
    /**
     * Left untyped so one class can serve every job; the cast inside run fixes the expected type
     * for each kind.
     */
    public final Object target;
    public final int kind;

    public DelayedTaskDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Unlike the other ad kinds, target here is a MaxAdViewListener, and its activity
            // field is cast to ActivityFavorites.
            case 8:
                // Favorites: the AppLovin interstitial is requested again after the backoff.
                ((com.LorvoTia.FckMarryKill.ActivityFavorites) ((MaxAdViewListener) target).activity).appInterstitialAd.loadAd();
                break;
            case 9:
                // FMK: the AppLovin interstitial is requested again after the backoff.
                ((FckMarryKillAdListener) target).activity.maxInterstitialAd.loadAd();
                break;
            case 10:
                // Custom game: the AppLovin interstitial is requested again after the backoff.
                ((CustomAdListener) target).activity.maxInterstitialAd.loadAd();
                break;
            case 11: {
                // Remove ads: the one-time product's price replaces its progress bar.
                com.LorvoTia.FckMarryKill.ActivityRemoveAds ads = (com.LorvoTia.FckMarryKill.ActivityRemoveAds) target;
                // productDetails must be set before this runs, or this line throws
                // NullPointerException. The text is filled in before the visibility swap, so
                // price5 appears with its text already in place.
                ads.binding.price5.setText(ads.productDetails.a().a);
                // buy5 is hidden with INVISIBLE rather than GONE, so it keeps its layout space.
                ads.binding.buy5.setVisibility(View.INVISIBLE);
                ads.binding.price5.setVisibility(View.VISIBLE);
                break;
            }
            case 12:
                // Top 10: the AppLovin interstitial is requested again after the backoff.
                ((Top10AdListener) target).activity.appInterstitialAd.loadAd();
                break;
            case 13:
                // Tournament: the AppLovin interstitial is requested again after the backoff.
                ((TournamentAdListener) target).tournament.maxInterstitialAd.loadAd();
                break;
            case 14:
                // Guess Who: the photo that failed to load is replaced by a new round.
                ((com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho) ((ImageTarget) target).callback).onRetry();
                break;
            case 15:
                // Guess Who: the AppLovin interstitial is requested again after the backoff.
                ((GuessWhoAdListener) target).owner.maxInterstitialAd.loadAd();
                break;
            case 16:
                // Most Voted: the photo that failed to load is replaced by a new question.
                ((MostVotedImageTarget) target).activity.onRetry();
                break;
            case 17:
                // Most Voted: the AppLovin interstitial is requested again after the backoff.
                ((MostVotedAdListener) target).activity.maxInterstitialAd.loadAd();
                break;
            case 18:
                // Versus: the AppLovin interstitial is requested again after the backoff.
                ((VersusAdListener) target).activity.maxInterstitialAd.loadAd();
                break;
            case 19: {
                // Tournament Play button: back to full size after the press.
                View button = (View) target;
                // Both axes are set back to 1, so the view returns to its layout size whatever
                // scale it had.
                button.setScaleX(1f);
                button.setScaleY(1f);
                break;
            }
            // Unlisted kinds, including any kind below 8, do nothing.
            default:
                break;
        }
    }
}

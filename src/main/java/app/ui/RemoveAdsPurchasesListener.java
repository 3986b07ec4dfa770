/*
 * Receives the purchase list from a billing query and records remove-ads purchases on
 * ActivityRemoveAds. Each purchase is matched by searching its toString form for a product id,
 * stored in the activity's matching purchase field and passed to handlePurchase. After the scan,
 * this listener sets its own flag. Only if fetchedFlagTwo is already set does it mark ads as
 * loaded and save the purchase state, so when each of two listeners receives the other's flag,
 * that step runs once both queries have reported.
 */
package app.ui;

import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringMatcher;

public final class RemoveAdsPurchasesListener implements com.android.billingclient.api.s_2 {
    // Kind 0 handles subscriptions, any other kind in-app purchases; fetchedFlagOne marks this kind as fetched.
    public final int kind;
    public final ActivityRemoveAds activity;
    public final AtomicBoolean fetchedFlagOne;
    /**
     * Set by the other query's listener; it is read here but never written.
     */
    public final AtomicBoolean fetchedFlagTwo;

    public RemoveAdsPurchasesListener(final ActivityRemoveAds activity, final AtomicBoolean fetchedFlagOne, final AtomicBoolean fetchedFlagTwo, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.fetchedFlagOne = fetchedFlagOne;
        this.fetchedFlagTwo = fetchedFlagTwo;
    }

    @Override
    public final void a(final List purchases) {
        switch (kind) {
            case 0: {
                for (int i = 0; i < purchases.size(); i++) {
                    String toString = purchases.get(i).toString();
                    // Ids are tested in this order and the first hit wins, so one purchase fills
                    // at most one of purchase1 to purchase4; a later purchase with the same id
                    // overwrites the earlier one.
                    if (StringMatcher.contains(toString, "remove_ads_1_week")) {
                        activity.purchase1 = (Purchase) purchases.get(i);
                        Purchase purchase = activity.purchase1;
                        if (purchase != null) {
                            activity.handlePurchase(purchase);
                        }
                    } else {
                        toString = purchases.get(i).toString();
                        if (StringMatcher.contains(toString, "remove_ads_1_month")) {
                            activity.purchase2 = (Purchase) purchases.get(i);
                            Purchase purchase = activity.purchase2;
                            if (purchase != null) {
                                activity.handlePurchase(purchase);
                            }
                        } else {
                            toString = purchases.get(i).toString();
                            if (StringMatcher.contains(toString, "remove_ads_3_months")) {
                                activity.purchase3 = (Purchase) purchases.get(i);
                                Purchase purchase = activity.purchase3;
                                if (purchase != null) {
                                    activity.handlePurchase(purchase);
                                }
                            } else {
                                toString = purchases.get(i).toString();
                                if (StringMatcher.contains(toString, "remove_ads_1_year")) {
                                    activity.purchase4 = (Purchase) purchases.get(i);
                                    Purchase purchase = activity.purchase4;
                                    if (purchase != null) {
                                        activity.handlePurchase(purchase);
                                    }
                                }
                            }
                        }
                    }
                }
                fetchedFlagOne.set(true);
                if (fetchedFlagTwo.get()) {
                    activity.adsLoaded = true;
                    activity.savePurchaseState();
                }
            }
            break;
            default: {
                for (int i = 0; i < purchases.size(); i++) {
                    String toString = purchases.get(i).toString();
                    // Any purchase whose string form contains remove_ads matches. Each match
                    // replaces purchase5, so with several matches the field ends up holding the
                    // last one, while handlePurchase runs for every match.
                    if (StringMatcher.contains(toString, "remove_ads")) {
                        activity.purchase5 = (Purchase) purchases.get(i);
                        Purchase purchase = activity.purchase5;
                        if (purchase != null) {
                            activity.handlePurchase(purchase);
                        }
                    }
                }
                fetchedFlagOne.set(true);
                if (fetchedFlagTwo.get()) {
                    activity.adsLoaded = true;
                    activity.savePurchaseState();
                }
            }
            break;
        }
    }
}

/*
 * Receives the purchase list for the main activity. It acknowledges matching purchases and stores
 * them on the activity, then marks purchases ready and, if a start is already pending, sets
 * purchasesRestored and refreshes ads. The two AtomicBooleans are shared with whoever created this
 * listener: purchasesReady is set here, and startPending is only read. Mode 0 tests four product
 * strings on each purchase; any other mode accepts any purchase whose text contains "remove_ads".
 */
package app.ui;

import com.LorvoTia.FckMarryKill.ActivityMain;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseQueryListener implements com.android.billingclient.api.s_2 {
    public final int mode;
    public final AtomicBoolean startPending;
    public final AtomicBoolean purchasesReady;
    public final ActivityMain activity;

    public PurchaseQueryListener(ActivityMain activity, AtomicBoolean purchasesReady, AtomicBoolean startPending, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.purchasesReady = purchasesReady;
        this.startPending = startPending;
    }

    @Override
    public final void a(List list) {
        int i = 0;
        AtomicBoolean startPending = this.startPending;
        AtomicBoolean purchasesReady = this.purchasesReady;
        ActivityMain activity = this.activity;
        switch(this.mode) {
            case 0: {
                int index = ActivityMain.DEFAULT_ZERO;
                activity.getClass();
                // Matching uses each purchase's toString text. The else-if chain stores a purchase
                // in at most one field, tested in the order shown. For example, text containing
                // "remove_ads_1_month" fails the first test and goes to yearlyPurchase.
                for(; i < list.size(); ++i) {
                    if(((Purchase)list.get(i)).toString().contains("remove_ads_1_week")) activity.acknowledgePurchase(activity.monthlyPurchase = (Purchase)list.get(i));
                    else if(((Purchase)list.get(i)).toString().contains("remove_ads_1_month")) activity.acknowledgePurchase(activity.yearlyPurchase = (Purchase)list.get(i));
                    else if(((Purchase)list.get(i)).toString().contains("remove_ads_3_months")) activity.acknowledgePurchase(activity.lifetimePurchase = (Purchase)list.get(i));
                    else if(((Purchase)list.get(i)).toString().contains("remove_ads_1_year")) activity.acknowledgePurchase(activity.donationPurchase = (Purchase)list.get(i));
                }
                // Set after the loop even for an empty list, so zero purchases still count as
                // ready.
                purchasesReady.set(true);
                // updateAds runs only when both flags are true; with startPending false, nothing
                // more happens here.
                if(startPending.get()) {
                    activity.purchasesRestored = true;
                    activity.updateAds();
                }
                return;
            }
            default: {
                int index = ActivityMain.DEFAULT_ZERO;
                activity.getClass();
                for(; i < list.size(); ++i) {
                    // Every matching purchase is acknowledged, but each one overwrites
                    // upgradePurchase, so the last match in the list is the one kept.
                    if(((Purchase)list.get(i)).toString().contains("remove_ads")) activity.acknowledgePurchase(activity.upgradePurchase = (Purchase)list.get(i));
                }
                purchasesReady.set(true);
                if(startPending.get()) {
                    activity.purchasesRestored = true;
                    activity.updateAds();
                }
                return;
            }
        }
    }
}

/*
 * Handles billing callbacks for the remove-ads screen, with kind picking the reaction. Method a
 * reacts to a billing result by re-querying purchases and, for kind 0, showing a toast. Method b
 * receives product details and posts price or product updates to the activity's UI thread.
 */
package app.ui;

import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.t_2;

import java.util.ArrayList;

import checks.IntrinsicsKt;

public final class BillingListener implements t_2, q_2 {

	public final int kind;
	public final ActivityRemoveAds ads;

	public BillingListener(ActivityRemoveAds ads, int kind) {
		this.kind = kind;
		this.ads = ads;
	}

	@Override
	public final void a(j_2 billingResult) {
		// Both branches call queryPurchases before anything else, so the purchase state is
		// refreshed whatever the result is; only kind 0 also shows a toast.
		switch (kind) {
			case 0: {
				final int initialState = ActivityRemoveAds.initialState;
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				IntrinsicsKt.checkNotNullParameter(billingResult, "billingResult");
				ads.queryPurchases();
				final int responseCode = billingResult.a;
				// The values 0, 1, 3 and 6 each map to one string resource; any other value shows
				// nothing.
				switch (responseCode) {
					case 0:
						Toast.makeText(ads, ads.getString(R.string.remove_ads_ads_disabled), Toast.LENGTH_SHORT).show();
						break;
					case 1:
						Toast.makeText(ads, ads.getString(R.string.remove_ads_ads_payment_cancelled), Toast.LENGTH_SHORT).show();
						break;
					case 3:
						Toast.makeText(ads, ads.getString(R.string.remove_ads_ads_payment_problem), Toast.LENGTH_SHORT).show();
						break;
					case 6:
						Toast.makeText(ads, ads.getString(R.string.remove_ads_ads_error), Toast.LENGTH_SHORT).show();
				}
				break;
			}
			default: {
				final int initialState = ActivityRemoveAds.initialState;
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				ads.queryPurchases();
			}
		}
	}

	public final void b(ArrayList productDetails) {
		switch (kind) {
			case 2:
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				ads.productDetailsList = productDetails;
				// Each entry's field c is compared with the four plan ids. A match posts a
				// ProductPriceUpdater with slot 0 to 3 (1 week up to 1 year), and entries that
				// match none are ignored.
				for (p_2 productDetail : (ArrayList<p_2>) productDetails) {
					switch (productDetail.c) {
						case "remove_ads_1_week": {
							ads.runOnUiThread(new ProductPriceUpdater(ads, productDetail, 0));
							break;
						}
						case "remove_ads_1_month": {
							ads.runOnUiThread(new ProductPriceUpdater(ads, productDetail, 1));
							break;
						}
						case "remove_ads_3_months": {
							ads.runOnUiThread(new ProductPriceUpdater(ads, productDetail, 2));
							break;
						}
						case "remove_ads_1_year": {
							ads.runOnUiThread(new ProductPriceUpdater(ads, productDetail, 3));
							break;
						}
					}
				}
				break;
			default:
				// Only the first element is used, and the DelayedTaskDispatcher with code 11 is
				// posted only when that element is non-null.
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				ads.productDetails = (p_2) productDetails.get(0);
				if (ads.productDetails != null) {
					ads.runOnUiThread(new DelayedTaskDispatcher(ads, 11));
				}
		}
	}
}

/*
 * Click handler for the five purchase buttons on the remove-ads screen: kinds 0 to 3 pick
 * purchase1Button to purchase4Button, and any other kind picks purchase5Button. Each branch
 * ignores the click while IntrinsicsKt reports clicks as locked. It shows a not-initialized
 * message when the billing client is null or its s() check fails, and otherwise starts the
 * purchase with the matching button.
 */
package app.ui;

import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityRemoveAds;

import checks.IntrinsicsKt;
import databinding.ActivityRemoveAdsBinding;

public final class RemoveAdsClickListener implements View.OnClickListener {

	public final int kind;
	public final ActivityRemoveAds ads;

	public RemoveAdsClickListener(ActivityRemoveAds ads, int kind) {
		this.kind = kind;
		this.ads = ads;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				final int initialState = ActivityRemoveAds.initialState;
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				// A locked click returns without any feedback.
				if (!IntrinsicsKt.isClickLocked()) {
					// The null test comes first, so s() is never called on a missing client.
					if (ads.billingClient != null && ads.billingClient.s()) {
						ActivityRemoveAdsBinding binding = ads.binding;
						// A null binding goes to throwUninitializedPropertyAccessException with
						// the property name. The throw null that follows still ends the branch
						// with a NullPointerException if that call returns.
						if (binding != null) {
							ads.startPurchase(binding.purchase1Button);
						} else {
							IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
							throw null;
						}
					} else {
						ads.showNotInitialized();
					}
				}
				break;
			}
			case 1: {
				final int initialState = ActivityRemoveAds.initialState;
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				if (!IntrinsicsKt.isClickLocked()) {
					if (ads.billingClient != null && ads.billingClient.s()) {
						ActivityRemoveAdsBinding binding = ads.binding;
						if (binding != null) {
							ads.startPurchase(binding.purchase2Button);
						} else {
							IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
							throw null;
						}
					} else {
						ads.showNotInitialized();
					}
				}
				break;
			}
			case 2: {
				final int initialState = ActivityRemoveAds.initialState;
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				if (!IntrinsicsKt.isClickLocked()) {
					if (ads.billingClient != null && ads.billingClient.s()) {
						ActivityRemoveAdsBinding binding = ads.binding;
						if (binding != null) {
							ads.startPurchase(binding.purchase3Button);
						} else {
							IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
							throw null;
						}
					} else {
						ads.showNotInitialized();
					}
				}
				break;
			}
			case 3: {
				final int initialState = ActivityRemoveAds.initialState;
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				if (!IntrinsicsKt.isClickLocked()) {
					if (ads.billingClient != null && ads.billingClient.s()) {
						ActivityRemoveAdsBinding binding = ads.binding;
						if (binding != null) {
							ads.startPurchase(binding.purchase4Button);
						} else {
							IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
							throw null;
						}
					} else {
						ads.showNotInitialized();
					}
				}
				break;
			}
			// Any kind above 3, or a negative one, maps to purchase5Button.
			default: {
				final int initialState = ActivityRemoveAds.initialState;
				IntrinsicsKt.checkNotNullParameter(ads, "this$0");
				if (!IntrinsicsKt.isClickLocked()) {
					if (ads.billingClient != null && ads.billingClient.s()) {
						ActivityRemoveAdsBinding binding = ads.binding;
						if (binding != null) {
							ads.startPurchase(binding.purchase5Button);
						} else {
							IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
							throw null;
						}
					} else {
						ads.showNotInitialized();
					}
				}
			}
		}
	}
}

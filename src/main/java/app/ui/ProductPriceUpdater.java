/*
 * Fills one price row on the ActivityRemoveAds screen from a p_2 product. run picks the row by
 * slot, copies a text value from the product's first h entry into that row's price view, then
 * hides the row's buy view and shows the price view. The activity's binding is read afresh before
 * each use. Exceptions raised after the parameter checks are caught and printed, so a failure
 * while reading the product leaves the row as it was.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.p_2;

import java.util.List;

import checks.IntrinsicsKt;
import databinding.ActivityRemoveAdsBinding;

public final class ProductPriceUpdater implements Runnable {
    /**
     * 0, 1 and 2 select rows one to three; every other value, negatives included, falls to the
     * default branch and updates row four.
     */
    public final int slot;
    public final ActivityRemoveAds activity;
    /**
     * Needs a non-empty h list whose first entry has a non-empty a.a list; otherwise run only
     * prints the exception.
     */
    public final p_2 product;

    public ProductPriceUpdater(ActivityRemoveAds activity, p_2 product, int i) {
        this.slot = i;
        this.activity = activity;
        this.product = product;
    }

    /**
     * Writes views, so under Android's threading rules it has to run on the thread that created
     * the binding's views. The four branches differ only in which price and buy views they touch.
     */
    @Override
    public final void run() {
        ActivityRemoveAds activity = this.activity;
        p_2 product = this.product;
        switch (this.slot) {
            case 0:
                // These checks sit before the try, so whatever they throw leaves run instead of
                // being printed.
                IntrinsicsKt.checkNotNullParameter(activity, "this$0");
                IntrinsicsKt.checkNotNullParameter(product, "$product");
                try {
                    // A null binding leads to the helper call below; if that call returns, throw
                    // null raises a NullPointerException, which the catch below prints, and the
                    // row is not changed.
                    ActivityRemoveAdsBinding binding = activity.binding;
                    if (binding != null) {
                        // A null h leaves offer null for checkNotNull; an empty h makes get(0)
                        // throw IndexOutOfBoundsException, which the catch prints.
                        List<o_2> list = product.h;
                        TextView textView = binding.price1;
                        o_2 offer = null;
                        if (list != null) {
                            offer = (o_2) list.get(0);
                        }
                        IntrinsicsKt.checkNotNull(offer);
                        // Only the first entry of h and the first element of its a.a list are
                        // read; that element's a field becomes the price text, before any
                        // visibility change.
                        textView.setText(((m_2) offer.a.a.get(0)).a);
                        // binding is read again before hiding buy1 and again before showing
                        // price1; a null at either point skips the remaining visibility steps,
                        // after the text has already been set.
                        binding = activity.binding;
                        if (binding != null) {
                            binding.buy1.setVisibility(View.INVISIBLE);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.price1.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same steps as slot 0 applied to price2 and buy2, with the same null and empty-list
            // handling.
            case 1:
                IntrinsicsKt.checkNotNullParameter(activity, "this$0");
                IntrinsicsKt.checkNotNullParameter(product, "$product");
                try {
                    ActivityRemoveAdsBinding binding = activity.binding;
                    o_2 priceList = null;
                    if (binding != null) {
                        List<o_2> list = product.h;
                        TextView textView = binding.price2;
                        if (list != null) {
                            priceList = (o_2) list.get(0);
                        }
                        IntrinsicsKt.checkNotNull(priceList);
                        textView.setText(((m_2) priceList.a.a.get(0)).a);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.buy2.setVisibility(View.INVISIBLE);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.price2.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Same steps for price3 and buy3.
            case 2:
                IntrinsicsKt.checkNotNullParameter(activity, "this$0");
                IntrinsicsKt.checkNotNullParameter(product, "$product");
                try {
                    ActivityRemoveAdsBinding binding = activity.binding;
                    o_2 priceList2 = null;
                    if (binding != null) {
                        List<o_2> list2 = product.h;
                        TextView textView2 = binding.price3;
                        if (list2 != null) {
                            priceList2 = (o_2) list2.get(0);
                        }
                        IntrinsicsKt.checkNotNull(priceList2);
                        textView2.setText(((m_2) priceList2.a.a.get(0)).a);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.buy3.setVisibility(View.INVISIBLE);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.price3.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            // Reached by slot 3 and by any other value outside 0 to 2; updates price4 and buy4.
            default:
                IntrinsicsKt.checkNotNullParameter(activity, "this$0");
                IntrinsicsKt.checkNotNullParameter(product, "$product");
                try {
                    ActivityRemoveAdsBinding binding = activity.binding;
                    o_2 priceList3 = null;
                    if (binding != null) {
                        List<o_2> list3 = product.h;
                        TextView textView3 = binding.price4;
                        if (list3 != null) {
                            priceList3 = (o_2) list3.get(0);
                        }
                        IntrinsicsKt.checkNotNull(priceList3);
                        textView3.setText(((m_2) priceList3.a.a.get(0)).a);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.buy4.setVisibility(View.INVISIBLE);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.price4.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    IntrinsicsKt.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}

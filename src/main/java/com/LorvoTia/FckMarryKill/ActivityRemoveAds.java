/*
 * Sells ad removal through Google Play Billing and keeps a "remove_ads" flag in shared preferences
 * that decides whether the five purchase buttons are usable. Buttons one to four are tied to
 * subscription product ids and the fifth to a one-time product. onCreate binds the layout, sets
 * the buttons from the stored flag, builds billingClient with purchasesUpdatedListener and calls
 * its v method with connectionListener. onResume runs queryPurchasesTask and onPause removes it
 * from the handler. queryPurchases clears the five purchase fields and adsLoaded, then queries
 * "subs" and "inapp" with two listeners that share a pair of flags, and savePurchaseState turns
 * those fields into the stored flag and the button state. startPurchase maps a button to a
 * product, validates it, builds a request Bundle, waits up to 5000 ms for the reply and opens
 * ProxyBillingActivity with the returned BUY_INTENT.
 */
package com.LorvoTia.FckMarryKill;

import a7.g_2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.callback.CallbackDispatcher;

import com.LorvoTia.FMK.R;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.p_2;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfh;
import com.google.android.gms.internal.play_billing.zzfj;
import com.google.android.gms.internal.play_billing.zzfu;
import com.google.android.gms.internal.play_billing.zzfw;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import databinding.ActivityRemoveAdsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import m6.o_2;
import m6.r_2;

import n7.j1_2;

import preferences.PreferencesHelper;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BillingListener;
import app.ui.BillingResponseListener;
import app.ui.RemoveAdsClickListener;
import app.ui.RemoveAdsPurchasesListener;
import app.ui.RemoveAdsUpdater;

public final class ActivityRemoveAds extends AppCompatActivity {
    public static final int initialState = 0;

    /**
     * Assigned in onCreate only after every required view has been found; while it is null, each
     * accessor in this class throws an uninitialized-property exception instead of dereferencing
     * it.
     */
    public ActivityRemoveAdsBinding binding;

    /**
     * Main-looper handler; onPause removes queryPurchasesTask from it, so any pending run of that
     * task is dropped while the screen is paused.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Details for the one-time fifth button; startPurchase uses this object directly instead of
     * searching productDetailsList, and shows the problem toast when it is null.
     */
    public p_2 productDetails;

    /**
     * The five purchase fields count as ownership when non-null: savePurchaseState stores true if
     * any one is set, and queryPurchases, showNotInitialized and onDestroy clear all five
     * together.
     */
    public Purchase purchase1;

    public Purchase purchase2;

    public Purchase purchase3;

    public Purchase purchase4;

    public Purchase purchase5;

    /**
     * Assigned once in onCreate; every later read throws if it is still null, and it holds the
     * "remove_ads" flag read at startup and written by savePurchaseState.
     */
    public SharedPreferences sharedPreferences;

    public int state;

    /**
     * Gate for savePurchaseState, which does nothing while this is false; queryPurchases and
     * showNotInitialized reset it to false before each new round.
     */
    public boolean adsLoaded;

    /**
     * Created in onCreate, released with r() and set to null in onDestroy; queryPurchases and
     * startPurchase build a new instance when they find it null.
     */
    public e_2 billingClient;

    /**
     * Passed to v() in onCreate, by queryPurchases when the client is not ready, and by
     * showNotInitialized, so the same listener handles every retry.
     */
    public final BillingResponseListener connectionListener = new BillingResponseListener(this, 1);

    /**
     * Required when the client is constructed; onCreate and startPurchase throw
     * IllegalArgumentException if it is missing.
     */
    public final BillingListener purchasesUpdatedListener = new BillingListener(this, 0);

    /**
     * Sent along with the acknowledgement parameters in handlePurchase.
     */
    public final CallbackDispatcher acknowledgeListener = new CallbackDispatcher(4);

    /**
     * Searched by product id in startPurchase for the four subscription buttons; the Intrinsics
     * check there throws if it was never set, and an empty list yields the problem toast.
     */
    public List productDetailsList;

    /**
     * Run synchronously in onResume and removed from handler in onPause.
     */
    public final i_2 queryPurchasesTask = new i_2(this, 17);

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate and before any view is inflated, so every view
        // created by this activity picks up the dark style.
        setTheme(R.style.DarkTheme);
        super.onCreate(bundle);
        // Inflated with no parent and not attached; the root is later cast to ConstraintLayout and
        // passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_remove_ads, null, false);
        // Holds the id of the view being looked up, so that after a break the exception message
        // names exactly the view that was not found.
        int id;
        // Leaving this block early means a required view is missing from the layout
        bind:
        {
            // Each lookup below records its id first and breaks out on null, so the first missing
            // view in this order is the one reported.
            id = R.id.buttonRemoveAdsBuy_1;
            Button buy1 = (Button) ViewBindings.findChildViewById(view, R.id.buttonRemoveAdsBuy_1);
            if (buy1 == null) {
                break bind;
            }
            id = R.id.buttonRemoveAdsBuy_2;
            Button buy2 = (Button) ViewBindings.findChildViewById(view, R.id.buttonRemoveAdsBuy_2);
            if (buy2 == null) {
                break bind;
            }
            id = R.id.buttonRemoveAdsBuy_3;
            Button buy3 = (Button) ViewBindings.findChildViewById(view, R.id.buttonRemoveAdsBuy_3);
            if (buy3 == null) {
                break bind;
            }
            id = R.id.buttonRemoveAdsBuy_4;
            Button buy4 = (Button) ViewBindings.findChildViewById(view, R.id.buttonRemoveAdsBuy_4);
            if (buy4 == null) {
                break bind;
            }
            id = R.id.buttonRemoveAdsBuy_5;
            Button buy5 = (Button) ViewBindings.findChildViewById(view, R.id.buttonRemoveAdsBuy_5);
            if (buy5 == null) {
                break bind;
            }
            // This layout and the title view further down are checked for presence only; neither
            // is passed to the binding.
            id = R.id.constraintLayoutAds;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayoutAds) == null) {
                break bind;
            }
            id = R.id.frameLayoutAdContainerView;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayoutAdContainerView);
            if (adContainer == null) {
                break bind;
            }
            id = R.id.progressBarRemoveAdsPrice_1;
            ProgressBar priceProgress1 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarRemoveAdsPrice_1);
            if (priceProgress1 == null) {
                break bind;
            }
            id = R.id.progressBarRemoveAdsPrice_2;
            ProgressBar priceProgress2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarRemoveAdsPrice_2);
            if (priceProgress2 == null) {
                break bind;
            }
            id = R.id.progressBarRemoveAdsPrice_3;
            ProgressBar priceProgress3 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarRemoveAdsPrice_3);
            if (priceProgress3 == null) {
                break bind;
            }
            id = R.id.progressBarRemoveAdsPrice_4;
            ProgressBar priceProgress4 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarRemoveAdsPrice_4);
            if (priceProgress4 == null) {
                break bind;
            }
            id = R.id.progressBarRemoveAdsPrice_5;
            ProgressBar priceProgress5 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarRemoveAdsPrice_5);
            if (priceProgress5 == null) {
                break bind;
            }
            id = R.id.textViewAdStatus;
            TextView adStatus = (TextView) ViewBindings.findChildViewById(view, R.id.textViewAdStatus);
            if (adStatus == null) {
                break bind;
            }
            id = R.id.textViewRemoveAdsPrice_1;
            TextView price1 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewRemoveAdsPrice_1);
            if (price1 == null) {
                break bind;
            }
            id = R.id.textViewRemoveAdsPrice_2;
            TextView price2 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewRemoveAdsPrice_2);
            if (price2 == null) {
                break bind;
            }
            id = R.id.textViewRemoveAdsPrice_3;
            TextView price3 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewRemoveAdsPrice_3);
            if (price3 == null) {
                break bind;
            }
            id = R.id.textViewRemoveAdsPrice_4;
            TextView price4 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewRemoveAdsPrice_4);
            if (price4 == null) {
                break bind;
            }
            id = R.id.textViewRemoveAdsPrice_5;
            TextView price5 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewRemoveAdsPrice_5);
            if (price5 == null) {
                break bind;
            }
            id = R.id.textViewRemoveAdsTitle_2;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textViewRemoveAdsTitle_2) == null) {
                break bind;
            }

            // The inflated root itself is the ConstraintLayout; the binding receives five buttons,
            // the ad container, five progress bars, the status text and five price texts in that
            // order.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            ActivityRemoveAdsBinding activityRemoveAdsBinding = new ActivityRemoveAdsBinding(constraintLayout,
                    buy1, buy2, buy3, buy4, buy5, adContainer,
                    priceProgress1, priceProgress2, priceProgress3, priceProgress4, priceProgress5,
                    adStatus, price1, price2, price3, price4, price5);
            this.binding = activityRemoveAdsBinding;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "activityRemoveAdsBinding.root");
            setContentView(constraintLayout);

            // Preferences come from PreferencesHelper and must be non-null; they are kept in the
            // field for savePurchaseState.
            SharedPreferences preferences = PreferencesHelper.getPreferences(this);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(this)");
            this.sharedPreferences = preferences;
            // Enables the Up arrow; onOptionsItemSelected finishes the activity for any selected
            // item, so this arrow closes the screen.
            if (getSupportActionBar() != null) {
                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                Intrinsics.checkNotNull(actionBar);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            SharedPreferences prefs = this.sharedPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // The stored flag decides the first look of the buttons: true gives alpha 0.5 and
            // disabled, false or absent gives alpha 1.0 and enabled, both posted through
            // updateButtonState.
            if (prefs.getBoolean("remove_ads", false)) {
                updateButtonState(0.5F, false);
            } else {
                updateButtonState(1.0F, true);
            }
            e_2 f;
            // A purchases listener is mandatory; the client is built with this activity and that
            // listener.
            BillingListener r = this.purchasesUpdatedListener;
            if (r == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (r != null) {
                f = new e_2(this, r);
            } else {
                f = new e_2(this);
            }
            // The new client is stored in the field before v(connectionListener) is called on it.
            billingClient = f;
            f.v(connectionListener);

            ActivityRemoveAdsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                throw null;
            }
            // Each button gets its own RemoveAdsClickListener with an index from 0 to 4 matching
            // its position; startPurchase itself tells the products apart by comparing the button
            // against the binding's fields.
            RemoveAdsClickListener remove1 = new RemoveAdsClickListener(this, 0);
            binding.purchase1Button.setOnClickListener(remove1);
            ActivityRemoveAdsBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                throw null;
            }
            RemoveAdsClickListener remove2 = new RemoveAdsClickListener(this, 1);
            binding2.purchase2Button.setOnClickListener(remove2);
            ActivityRemoveAdsBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                throw null;
            }
            RemoveAdsClickListener remove3 = new RemoveAdsClickListener(this, 2);
            binding3.purchase3Button.setOnClickListener(remove3);
            ActivityRemoveAdsBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                throw null;
            }
            RemoveAdsClickListener remove4 = new RemoveAdsClickListener(this, 3);
            binding4.purchase4Button.setOnClickListener(remove4);
            ActivityRemoveAdsBinding binding5 = this.binding;
            if (binding5 != null) {
                binding5.purchase5Button.setOnClickListener(new RemoveAdsClickListener(this, 4));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                throw null;
            }
            return;
        }
        // Reached only through a break above; id still holds the lookup that returned null, so its
        // resource name goes into the exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The client is released with r() and the field cleared, so any later code that finds it
        // null builds a fresh one rather than using a released instance.
        e_2 f = this.billingClient;
        if (f != null) {
            f.r();
            this.billingClient = null;
        }
        // Ownership fields are cleared with the client so nothing from this instance lingers after
        // destruction.
        this.purchase1 = null;
        this.purchase2 = null;
        this.purchase3 = null;
        this.purchase4 = null;
        this.purchase5 = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, including the Up arrow, simply closes the screen and reports the event
        // as handled.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        finish();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any queued run of queryPurchasesTask while paused; onResume runs it again right
        // away, so purchases are re-queried on each return to the screen.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.queryPurchasesTask);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs the task directly on the main thread instead of posting it, so the query starts
        // before the first frame after resuming.
        this.queryPurchasesTask.run();
    }

    public final void handlePurchase(Purchase purchase) {
        // Works on the purchase's raw JSON in field c rather than on typed accessors.
        JSONObject json = purchase.c;
        // 4 is the pending state; only non-pending purchases are acknowledged
        int purchaseState = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
        // Only non-pending purchases go further; pending ones are left untouched and will be seen
        // again on a later query.
        if (purchaseState == 1) {
            // A missing "acknowledged" key defaults to true, so such a purchase is treated as
            // already acknowledged and nothing is sent.
            if (!json.optBoolean("acknowledged", true)) {
                Log.i("ActivityRemoveAds", "Need to acknowledge purchase transaction.");
                com.android.billingclient.api.a_2 paramsBuilder = new com.android.billingclient.api.a_2(0);
                // The token is read from "token", falling back to "purchaseToken" when that key is
                // absent.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                paramsBuilder.a = purchaseToken;
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The token is copied into field d of the acknowledgement parameters, which q
                // sends together with acknowledgeListener.
                com.android.billingclient.api.b_2 acknowledgePurchaseParams = new com.android.billingclient.api.b_2();
                acknowledgePurchaseParams.d = purchaseToken;
                e_2 f = this.billingClient;
                // Throws if billingClient is null here, for example when a purchase arrives after
                // onDestroy has cleared it.
                Intrinsics.checkNotNull(f);
                f.q(acknowledgePurchaseParams, this.acknowledgeListener);
            } else {
                Log.i("ActivityRemoveAds", "Purchase transaction is already acknowledged.");
            }
        }
    }

    public final void queryPurchases() {
        Object constructor;

        // Reset state before checking
        this.adsLoaded = false;
        this.purchase1 = null;
        this.purchase2 = null;
        this.purchase3 = null;
        this.purchase4 = null;
        this.purchase5 = null;

        e_2 f = this.billingClient;
        // isReady is the result of s() on the current client; a null client is handled separately
        // below.
        boolean isReady = f != null && f.s();

        // With no client, a new one is built with a second BillingListener variant and this call
        // returns without querying; the next resume runs the query again.
        if (f == null) {
            constructor = new BillingListener(this, 1);
            billingClient = new e_2(this, (BillingListener) constructor);
        } else if (isReady) {
            // Both listeners share these two flags in opposite order: the "subs" listener gets
            // (bool1, bool2) and the "inapp" listener gets (bool2, bool1), so each sees its own
            // flag first and the other's second.
            AtomicBoolean bool1 = new AtomicBoolean(false);
            AtomicBoolean bool2 = new AtomicBoolean(false);

            e_2 f_ = this.billingClient;
            Intrinsics.checkNotNull(f_);
            // Query parameters are built with product type "subs" in field c; the second query
            // below repeats this with "inapp".
            b7.a_2 a2 = new b7.a_2(0);
            a2.c = "subs";
            RemoveAdsPurchasesListener listener = new RemoveAdsPurchasesListener(this, bool1, bool2, 0);

            f_.u(a2.c(), listener);

            e_2 f2 = this.billingClient;
            Intrinsics.checkNotNull(f2);
            b7.a_2 a3 = new b7.a_2(0);
            a3.c = "inapp";
            RemoveAdsPurchasesListener listener1 = new RemoveAdsPurchasesListener(this, bool2, bool1, 1);

            f2.u(a3.c(), listener1);
        } else {
            // Client exists but s() is false: v(connectionListener) is called again instead of
            // querying, and no purchase fields are set this round.
            e_2 f1 = this.billingClient;
            Intrinsics.checkNotNull(f1);
            f1.v(this.connectionListener);
        }
    }

    public final void savePurchaseState() {
        // Nothing is written while adsLoaded is false, so a half-finished query never overwrites
        // the stored flag.
        if (this.adsLoaded) {
            // No owned purchase stores false and falls through to enable the buttons at full
            // alpha; any owned one stores true, dims them to 0.5, disables them and returns early.
            // Example: only purchase3 non-null writes true and disables all buttons.
            if (purchase1 == null && purchase2 == null && purchase3 == null && purchase4 == null && purchase5 == null) {
                SharedPreferences p = this.sharedPreferences;
                if (p != null) {
                    p.edit().putBoolean("remove_ads", false).apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            } else {
                SharedPreferences p = this.sharedPreferences;
                if (p != null) {
                    p.edit().putBoolean("remove_ads", true).apply();
                    updateButtonState(0.5F, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            }
            updateButtonState(1.0F, true);
        }
    }

    /**
     * The toast always shows; the reset and the v(connectionListener) retry happen only when a
     * client exists, so a null client gets the message and nothing else.
     */
    public final void showNotInitialized() {
        Toast.makeText(this, getString(R.string.remove_ads_ads_not_initialized), Toast.LENGTH_SHORT).show();
        e_2 f = this.billingClient;
        if (f != null) {
            this.adsLoaded = false;
            this.purchase1 = null;
            this.purchase2 = null;
            this.purchase3 = null;
            this.purchase4 = null;
            this.purchase5 = null;
            f.v(this.connectionListener);
        }
    }

    public final void startPurchase(Button button) {
        ActivityRemoveAdsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
            throw null;
        }

        final String sku;
        final boolean isSubscription;

        // Button identity picks the product id: buttons one to four map to the week, month,
        // three-month and year subscriptions, the fifth to "remove_ads", and any other view to an
        // empty id on the non-subscription path.
        if (button == binding.purchase1Button) {
            sku = "remove_ads_1_week";
            isSubscription = true;
        } else if (button == binding.purchase2Button) {
            sku = "remove_ads_1_month";
            isSubscription = true;
        } else if (button == binding.purchase3Button) {
            sku = "remove_ads_3_months";
            isSubscription = true;
        } else if (button == binding.purchase4Button) {
            sku = "remove_ads_1_year";
            isSubscription = true;
        } else {
            if (button == binding.purchase5Button) {
                sku = "remove_ads";
            } else {
                sku = "";
            }
            isSubscription = false;
        }

        e_2 f = this.billingClient;
        // With no client, a new one is built and the method returns without buying, so the user
        // has to tap again; this new client is not passed to v here.
        if (f == null) {
            BillingListener listener = this.purchasesUpdatedListener;
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            this.billingClient = listener != null ? new e_2(this, listener) : new e_2(this);
            return;
        }
        // An existing client whose s() is false gets the problem toast and no purchase attempt.
        if (!f.s()) {
            Toast.makeText(this, getString(R.string.remove_ads_ads_problem), Toast.LENGTH_SHORT).show();
            return;
        }

        p_2 selectedProduct;

        // For subscriptions the support check mirrors the client's own feature check: not ready
        // gives b0_2.j, otherwise flag r chooses b0_2.i or b0_2.l, and the outcome is logged
        // through f2.o before field a is tested.
        if (isSubscription) {
            e_2 f2 = this.billingClient;
            Intrinsics.checkNotNull(f2);

            j_2 result;
            if (!f2.s()) {
                result = b0_2.j;
                if (result.a != 0) {
                    f2.o.A(d_2.f0(2, 5, result));
                } else {
                    f2.o.B(d_2.g0(5));
                }
            } else {
                j_2 okResult = b0_2.a;
                if (f2.r) {
                    result = b0_2.i;
                } else {
                    result = b0_2.l;
                }
                if (result.a != 0) {
                    android.support.v4.media.j_2 o = f2.o;
                    zzfa failureBuilder = zzfb.zzv();
                    zzfh resultBuilder = zzfj.zzv();
                    resultBuilder.zzj(result.a);
                    resultBuilder.zzi(result.b);
                    resultBuilder.zzk(9);
                    failureBuilder.zzi(resultBuilder);
                    failureBuilder.zzk(5);
                    zzfu detailsBuilder = zzfw.zzv();
                    detailsBuilder.zzi(2);
                    failureBuilder.zzj((zzfw) detailsBuilder.zzc());
                    o.A((zzfb) failureBuilder.zzc());
                } else {
                    android.support.v4.media.j_2 o = f2.o;
                    zzfe successBuilder = zzff.zzv();
                    successBuilder.zzj(5);
                    zzfu detailsBuilder = zzfw.zzv();
                    detailsBuilder.zzi(2);
                    successBuilder.zzi((zzfw) detailsBuilder.zzc());
                    o.B((zzff) successBuilder.zzc());
                }
            }

            // A result whose field a is non-zero means subscriptions are not available, so the
            // user sees the not-supported toast and nothing is launched.
            if (result.a != 0) {
                Toast.makeText(this, getString(R.string.remove_ads_ads_not_supported), Toast.LENGTH_SHORT).show();
                return;
            }

            List l = this.productDetailsList;
            Intrinsics.checkNotNull(l);
            if (l.isEmpty()) {
                Toast.makeText(this, getString(R.string.remove_ads_ads_problem), Toast.LENGTH_SHORT).show();
                return;
            }

            List l2 = this.productDetailsList;
            Intrinsics.checkNotNull(l2);
            int size = l2.size();

            selectedProduct = null;
            // Linear scan for details whose id field c equals sku; the loop does not break, so
            // with duplicates the last match wins. Example: sku "remove_ads_1_year" picks the
            // entry whose c is "remove_ads_1_year", and no match leaves it null.
            for (int count = 0; count < size; count++) {
                List l3 = this.productDetailsList;
                Intrinsics.checkNotNull(l3);
                if (Intrinsics.areEqual(((p_2) l3.get(count)).c, sku)) {
                    List l5 = this.productDetailsList;
                    Intrinsics.checkNotNull(l5);
                    selectedProduct = (p_2) l5.get(count);
                }
            }
        } else {
            selectedProduct = this.productDetails;
            if (selectedProduct == null) {
                Toast.makeText(this, getString(R.string.remove_ads_ads_problem), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // No matching details, either from the scan or from productDetails, ends in the problem
        // toast.
        if (selectedProduct == null) {
            Toast.makeText(this, getString(R.string.remove_ads_ads_problem), Toast.LENGTH_SHORT).show();
        } else {
            android.support.v4.media.j_2 j_ = new android.support.v4.media.j_2((g_2) null);
            j_.d = selectedProduct;
            if (selectedProduct.a() != null) {
                selectedProduct.a().getClass();
                j_.e = selectedProduct.a().b;
            }
            j_.e = "";

            zzm.zzc((p_2) j_.d, "ProductDetails is required for constructing ProductDetailsParams.");
            zzm.zzc((String) j_.e, "offerToken is required for constructing ProductDetailsParams.");

            // The chosen details are wrapped into a one-element product list, which is copied into
            // an ArrayList for the checks below.
            h_2 product = new h_2(j_);
            o_2 listConstant = r_2.d;
            Object[] products = {product};
            j1_2.a(1, products);
            m6.f0_2 productsList = r_2.h(1, products);

            e_2 f3 = this.billingClient;
            Intrinsics.checkNotNull(f3);
            ArrayList list = new ArrayList(productsList);

            // The local flag is true for a non-empty list; an empty list goes to the final
            // exception branch.
            boolean productDetailsList = true ^ list.isEmpty();
            if (productDetailsList) {
                h_2 product2 = (h_2) list.get(0);
                // Every entry must be non-null and share the first entry's product type in field
                // d, with "play_pass_subs" exempt from the type match.
                for (int count = 0; count < list.size(); count++) {
                    h_2 product3 = (h_2) list.get(count);
                    if (product3 == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (count != 0) {
                        p_2 details = product3.a;
                        if (!details.d.equals(product2.a.d) && !details.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }

                // All entries must carry the first entry's "packageName" from their JSON, unless
                // either side is a "play_pass_subs" product.
                String packageName = product2.a.b.optString("packageName");
                Iterator productIterator = list.iterator();
                while (productIterator.hasNext()) {
                    h_2 product4 = (h_2) productIterator.next();
                    if (!product2.a.d.equals("play_pass_subs") &&
                            !product4.a.d.equals("play_pass_subs") &&
                            !packageName.equals(product4.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }

                // params.a becomes true when the first product's JSON has a non-empty
                // "packageName"; account and profile ids stay null.
                com.android.billingclient.api.i_2 params = new com.android.billingclient.api.i_2();
                params.a = (productDetailsList && !((h_2) list.get(0)).a.b.optString("packageName").isEmpty());
                params.b = null;
                params.c = null;

                // Both checks read null constants, so TextUtils.isEmpty returns true each time,
                // both flags are false and this exception is not raised.
                boolean hasOldPurchase = !(TextUtils.isEmpty((CharSequence) null) && TextUtils.isEmpty((CharSequence) null));
                boolean hasExternalTransactionId = !TextUtils.isEmpty((CharSequence) null);
                if (hasOldPurchase && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }

                // Replacement parameters start empty: no old token, no external transaction id and
                // both mode fields zero.
                androidx.activity.result.h_2 purchase = new androidx.activity.result.h_2(null);
                purchase.e = null;
                purchase.c = 0;
                purchase.d = 0;
                purchase.f = null;
                params.d = purchase;

                // The extra product list f starts empty and flag g false, while e receives the
                // validated list through zzu.zzj.
                params.f = new ArrayList();
                params.g = false;
                params.e = zzu.zzj(list);

                // A client that is not ready reports b0_2.j through o and x, and no request is
                // sent.
                if (!f3.s()) {
                    android.support.v4.media.j_2 o = f3.o;
                    j_2 j2 = b0_2.j;
                    o.A(d_2.f0(2, 2, j2));
                    f3.x(j2);
                } else {
                    // productList is a copy of the empty params.f, so with this setup the request
                    // is built from list3 and firstProduct supplies productId and productType.
                    ArrayList productList = new ArrayList();
                    productList.addAll(params.f);

                    List list3 = params.e;
                    g_2.r(zzz.zza(productList, null));
                    h_2 firstProduct = (h_2) zzz.zza(list3, null);

                    p_2 details = firstProduct.a;
                    String productId = details.c;
                    String productType = details.d;

                    // A "subs" product on a client whose flag r is false is reported with b0_2.l
                    // instead of being launched.
                    if (productType.equals("subs") && !f3.r) {
                        zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                        android.support.v4.media.j_2 o = f3.o;
                        j_2 j2 = b0_2.l;
                        o.A(d_2.f0(9, 2, j2));
                        f3.x(j2);
                    } else {
                        // Any optional parameter forces the extended request, which needs flag t.
                        // Example: a product with a non-empty packageName sets params.a, so
                        // needsExtraParams is true and a client without t reaches the extra-params
                        // error branch at the end.
                        boolean needsExtraParams = (params.b != null || params.c != null || params.d.f != null || params.d.c != 0 || params.d.d != 0 || params.a || params.g);
                        if (!needsExtraParams || f3.t) {
                            // Several items need flag x, and purchases built from product details
                            // need flag y; either missing capability is reported with its own
                            // result and nothing is launched.
                            if (productList.size() > 1 && !f3.x) {
                                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                                android.support.v4.media.j_2 o = f3.o;
                                j_2 j2 = b0_2.m;
                                o.A(d_2.f0(19, 2, j2));
                                f3.x(j2);
                            } else if (!list3.isEmpty() && !f3.y) {
                                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                android.support.v4.media.j_2 o = f3.o;
                                j_2 j2 = b0_2.o;
                                o.A(d_2.f0(20, 2, j2));
                                f3.x(j2);
                            } else {
                                Future future;

                                // With t set, a detailed Bundle is built and sent through e0_2;
                                // otherwise a d0_2 request carries only the product id and type.
                                if (f3.t) {
                                    boolean pendingPurchasesEnabled = f3.u;
                                    boolean isExternalOfferFlow = f3.B;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", f3.k);

                                    androidx.activity.result.h_2 purchaseParams = params.d;
                                    // Field d wins over field c for "prorationMode", and the key
                                    // is omitted when both are zero. Example: d=0 and c=3 puts 3;
                                    // here both are zero, so the key is absent.
                                    int a = purchaseParams.d;
                                    if (a != 0) {
                                        bundle.putInt("prorationMode", a);
                                    } else {
                                        int b = purchaseParams.c;
                                        if (b != 0) {
                                            bundle.putInt("prorationMode", b);
                                        }
                                    }

                                    // Optional strings are added only when non-empty, so null
                                    // account and profile values never reach the Bundle.
                                    if (!TextUtils.isEmpty(params.b)) {
                                        bundle.putString("accountId", params.b);
                                    }
                                    if (!TextUtils.isEmpty(params.c)) {
                                        bundle.putString("obfuscatedProfileId", params.c);
                                    }
                                    if (params.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }

                                    // These checks all read null constants, so the keys they guard
                                    // are never added in this flow.
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }

                                    if (!TextUtils.isEmpty((String) params.d.e)) {
                                        bundle.putString("oldSkuPurchaseToken", (String) params.d.e);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String) params.d.f)) {
                                        bundle.putString("originalExternalTransactionId", (String) params.d.f);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // Client flags u and B turn into the boolean keys
                                    // "enablePendingPurchases" and "enableAlternativeBilling" when
                                    // set.
                                    if (pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (isExternalOfferFlow) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }

                                    if (!productList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator it = productList.iterator();
                                        if (it.hasNext()) {
                                            g_2.r(it.next());
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (productList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                            if (1 < productList.size()) {
                                                g_2.r(productList.get(1));
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        // Each product contributes its offer id from field b to
                                        // SKU_OFFER_ID_TOKEN_LIST, a non-empty offer token from f
                                        // to skuDetailsTokens, and a non-empty doc id from g to
                                        // the doc-id list, and entries after the first also add
                                        // their id and type to the additional lists. Example: one
                                        // product gives one offer id and leaves both additional
                                        // lists empty, so those keys are skipped.
                                        ArrayList list5 = new ArrayList(list3.size() - 1);
                                        ArrayList list6 = new ArrayList(list3.size() - 1);
                                        ArrayList list7 = new ArrayList();
                                        ArrayList list8 = new ArrayList();
                                        ArrayList list9 = new ArrayList();

                                        for (int index = 0; index < list3.size(); index++) {
                                            h_2 product5 = (h_2) list3.get(index);
                                            p_2 detailsObj = product5.a;
                                            String offerToken = detailsObj.f;
                                            if (!offerToken.isEmpty()) {
                                                list7.add(offerToken);
                                            }
                                            String offerId = product5.b;
                                            list8.add(offerId);
                                            String docId = detailsObj.g;
                                            if (!TextUtils.isEmpty(docId)) {
                                                list9.add(docId);
                                            }
                                            if (index > 0) {
                                                p_2 prevDetails = ((h_2) list3.get(index)).a;
                                                list5.add(prevDetails.c);
                                                list6.add(prevDetails.d);
                                            }
                                        }

                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", (ArrayList<String>) list8);
                                        if (!list7.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", (ArrayList<String>) list7);
                                        }
                                        if (!list9.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", (ArrayList<String>) list9);
                                        }
                                        if (!list5.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", (ArrayList<String>) list5);
                                            bundle.putStringArrayList("additionalSkuTypes", (ArrayList<String>) list6);
                                        }
                                    }

                                    // That branch always puts SKU_OFFER_ID_TOKEN_LIST, so a client
                                    // whose flag v is false reports b0_2.n and stops here.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !f3.v) {
                                        android.support.v4.media.j_2 o = f3.o;
                                        j_2 j2 = b0_2.n;
                                        o.A(d_2.f0(21, 2, j2));
                                        f3.x(j2);
                                        return;
                                    }

                                    p_2 firstDetails = firstProduct.a;
                                    boolean hasPackageName;
                                    // hasPackageName records whether skuPackageName was added; it
                                    // later takes part in choosing apiVersion.
                                    if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", firstDetails.b.optString("packageName"));
                                        hasPackageName = true;
                                    } else {
                                        hasPackageName = false;
                                    }

                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putString("accountName", null);
                                    }

                                    // A non-empty PROXY_PACKAGE extra on this activity's intent is
                                    // forwarded together with that package's versionName, or
                                    // "package not found" when the package manager does not know
                                    // it.
                                    Intent intent = this.getIntent();
                                    if (intent == null) {
                                        zzb.zzj("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    f3.n.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    int apiVersion;
                                    // The first matching rule wins: y with product details gives
                                    // 17, else w with a package name gives 15, else u gives 9,
                                    // otherwise 6. Example: y false, w true and a package name
                                    // present give 15.
                                    if (f3.y && !list3.isEmpty()) {
                                        apiVersion = 17;
                                    } else if (f3.w && hasPackageName) {
                                        apiVersion = 15;
                                    } else if (f3.u) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = 6;
                                    }

                                    com.android.billingclient.api.e0_2 launchRequest = new com.android.billingclient.api.e0_2(f3, apiVersion, productId, productType, params, bundle);
                                    // Both request kinds are submitted through A with the same
                                    // 5000 ms limit and f3.l.
                                    future = f3.A(launchRequest, 5000L, null, f3.l);
                                } else {
                                    d0_2 standardRequest = new d0_2(f3, productId, productType, 2);
                                    future = f3.A(standardRequest, 5000L, null, f3.l);
                                }

                                try {
                                    // get waits at most 5000 ms; the response code and debug
                                    // message are then read from the returned Bundle.
                                    Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = zzb.zzb(result, "BillingClient");
                                    String debugMessage = zzb.zzf(result, "BillingClient");

                                    // Code 0 means success: the BUY_INTENT PendingIntent is
                                    // forwarded to ProxyBillingActivity, which this activity then
                                    // starts.
                                    if (responseCode == 0) {
                                        Intent proxyIntent = new Intent(this, ProxyBillingActivity.class);
                                        PendingIntent pendingIntent = (PendingIntent) result.getParcelable("BUY_INTENT");
                                        proxyIntent.putExtra("BUY_INTENT", pendingIntent);
                                        this.startActivity(proxyIntent);
                                        j_2 okResult = b0_2.a;
                                        return;
                                    }

                                    // Any non-zero code is wrapped with its debug message and
                                    // reported through o.A and x, and nothing is launched.
                                    zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    j_2 failResult = new j_2();
                                    failResult.a = responseCode;
                                    failResult.b = debugMessage;
                                    android.support.v4.media.j_2 o = f3.o;
                                    o.A(d_2.f0(3, 2, failResult));
                                    f3.x(failResult);
                                    return;
                                } catch (TimeoutException | CancellationException e) {
                                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    android.support.v4.media.j_2 o = f3.o;
                                    j_2 failResult = b0_2.k;
                                    o.A(d_2.f0(4, 2, failResult));
                                    f3.x(failResult);
                                    return;
                                } catch (Exception e) {
                                    zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    android.support.v4.media.j_2 o = f3.o;
                                    j_2 failResult = b0_2.j;
                                    o.A(d_2.f0(5, 2, failResult));
                                    f3.x(failResult);
                                    return;
                                }
                            }
                        } else {
                            // Reached when optional parameters are present but the client lacks
                            // flag t; reported with b0_2.f.
                            zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                            android.support.v4.media.j_2 o = f3.o;
                            j_2 j2 = b0_2.f;
                            o.A(d_2.f0(18, 2, j2));
                            f3.x(j2);
                        }
                    }
                }
            } else {
                // Reached only when the validated product list is empty.
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
        }
    }

    /**
     * Posts RemoveAdsUpdater on a new main-looper Handler, so this can be called from any thread;
     * because the handler field is not used, onPause does not cancel these updates.
     */
    public final void updateButtonState(float alpha, boolean enabled) {
        new Handler(Looper.getMainLooper()).post(new RemoveAdsUpdater(this, enabled, alpha));
    }
}

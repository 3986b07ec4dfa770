/*
 * Exercises ActivityRemoveAds and the remove_ads preference against the billing classes of the
 * test build. launch idles a full second after setup so the billing connection and price queries
 * complete before any check. PRICES and PROGRESS are parallel arrays for product slots 1 to 5:
 * once a slot's price has loaded, its text is visible and its spinner is invisible. Purchases are
 * recorded with e_2.recordPurchaseForTest before launch, so the screen finds them when it starts.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.LorvoTia.FMK.R;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;
import preferences.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivityRemoveAdsTest {

    /**
     * Index i of PRICES and index i of PROGRESS belong to the same product slot; pricesAreShown
     * depends on this pairing.
     */
    private static final int[] PRICES = {R.id.textViewRemoveAdsPrice_1, R.id.textViewRemoveAdsPrice_2,
            R.id.textViewRemoveAdsPrice_3, R.id.textViewRemoveAdsPrice_4, R.id.textViewRemoveAdsPrice_5};
    private static final int[] PROGRESS = {R.id.progressBarRemoveAdsPrice_1, R.id.progressBarRemoveAdsPrice_2,
            R.id.progressBarRemoveAdsPrice_3, R.id.progressBarRemoveAdsPrice_4, R.id.progressBarRemoveAdsPrice_5};

    private static SharedPreferences prefs() {
        return PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication());
    }

    private static ActivityRemoveAds launch() {
        ActivityRemoveAds activity = Robolectric.buildActivity(ActivityRemoveAds.class).setup().get();
        idle(1000);
        return activity;
    }

    private static String text(ActivityRemoveAds activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesAreShown() {
        ActivityRemoveAds activity = launch();

        for (int i = 0; i < 5; i++) {
            // Any text containing a digit counts as a loaded price, so the check does not depend
            // on the exact price format.
            assertTrue(text(activity, PRICES[i]).matches(".*\\d.*"));
            assertEquals(View.VISIBLE, activity.findViewById(PRICES[i]).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(PROGRESS[i]).getVisibility());
        }
        assertTrue(activity.findViewById(R.id.buttonRemoveAdsBuy_1).isEnabled());
        assertEquals(activity.getString(R.string.remove_ads_ad_status, activity.getString(R.string.remove_ads_ad_status_enabled)),
                text(activity, R.id.textViewAdStatus));
    }

    @Test
    public void buyEndsUnpaidWithTheCancelledToast() {
        ActivityRemoveAds activity = launch();

        // A subscription, then the one-time product
        for (int id : new int[]{R.id.buttonRemoveAdsBuy_2, R.id.buttonRemoveAdsBuy_5}) {
            // Cleared on each pass so the latest toast belongs to this click and not to the
            // previous product.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            idle(1000);

            assertEquals(activity.getString(R.string.remove_ads_ads_payment_cancelled), ShadowToast.getTextOfLatestToast());
            assertFalse(prefs().getBoolean("remove_ads", false));
            // After the cancel the button reads Buy and is enabled again, so a cancelled flow
            // leaves no pending state.
            assertEquals(activity.getString(R.string.remove_ads_buy), text(activity, id));
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void recordedPurchaseTurnsTheScreenActive() {
        // Recorded before launch so the one-month subscription is found at start; only its button
        // turns to Active and is disabled, while slot 1 still offers Buy.
        e_2.recordPurchaseForTest(RuntimeEnvironment.getApplication(), "remove_ads_1_month");

        ActivityRemoveAds activity = launch();

        Button month = activity.findViewById(R.id.buttonRemoveAdsBuy_2);
        assertEquals(activity.getString(R.string.remove_ads_active), month.getText().toString());
        assertFalse(month.isEnabled());
        assertEquals(activity.getString(R.string.remove_ads_buy), text(activity, R.id.buttonRemoveAdsBuy_1));
        assertEquals(activity.getString(R.string.remove_ads_ad_status, activity.getString(R.string.remove_ads_ad_status_disabled)),
                text(activity, R.id.textViewAdStatus));
        assertTrue(prefs().getBoolean("remove_ads", false));
    }

    @Test
    public void mainScreenRestoresThePurchaseAndDropsTheBanner() {
        // Started here because this class has no @Before, and ActivityMain needs the server when
        // it starts.
        GameServer.start();
        e_2.recordPurchaseForTest(RuntimeEnvironment.getApplication(), "remove_ads");

        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle(1000);
        assertTrue(prefs().getBoolean("remove_ads", false));
        // The banner goes at the next ad refresh
        idle(30000);

        assertFalse(activity.findViewById(R.id.frameLayoutAdContainerView).isShown());
    }

    @Test
    public void billingErrorClearsRemoveAds() {
        ActivityRemoveAds activity = launch();
        // Written after launch so that startup billing results cannot overwrite it before the
        // listener call.
        prefs().edit().putBoolean("remove_ads", true).apply();
        j_2 unavailable = new j_2();
        unavailable.a = 3;

        // The listener is called directly with a hand-built j_2, without going through a billing
        // connection; remove_ads must end up false.
        activity.connectionListener.a(unavailable);

        assertFalse(prefs().getBoolean("remove_ads", false));
    }
}

// Stand-in for Play Billing's ProxyBillingActivity (never started: the stand-in store gives no buy intent).
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}

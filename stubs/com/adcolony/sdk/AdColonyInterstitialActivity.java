// Stand-in for AdColony's AdColonyInterstitialActivity, named only by dead code (app.ads.DispatchTask): members only.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyInterstitialActivity extends Activity {
}

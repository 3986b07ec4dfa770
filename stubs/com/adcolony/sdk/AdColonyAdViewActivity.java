// Stand-in for AdColony's AdColonyAdViewActivity, named only by dead code (app.ads.DispatchTask): members only.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyAdViewActivity extends Activity {
    public void e() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Picks an anchored adaptive AdMob banner size for the activity's current width in dp. From API 30
 * it reads screenWidthDp from the configuration, and on earlier versions it divides the default
 * display's pixel width by density.
 */
package com.LorvoTia.FckMarryKill;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

public final class FindAdSize extends AppCompatActivity {
    public FindAdSize() {
        super();
    }

    public static final AdSize getAdSize(Activity activity) {
        AdSize adSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, activity.getResources().getConfiguration().screenWidthDp);
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float density = metrics.density;
            // For example, 1080 px at density 2.625 gives 411 dp, since the cast truncates.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)(metrics.widthPixels / density));
        }

        return adSize;
    }
}

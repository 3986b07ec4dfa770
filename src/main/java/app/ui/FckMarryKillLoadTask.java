package app.ui;

import android.util.Log;
import android.view.View;

import jp.wasabeef.blurry.Blurry;
import auth.AuthRetryHelper;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

/**
 * Posted work for PhotoTarget's owner. Kind 0 asks AuthRetryHelper to loadData, and any other kind
 * shows the three loaded bitmaps.
 */
public final class FckMarryKillLoadTask implements Runnable {

    public final int kind;
    public final PhotoTarget owner;

    public FckMarryKillLoadTask(final PhotoTarget owner, final int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ActivityFckMarryKill activity = (ActivityFckMarryKill) this.owner.target;
                // Skip all work once the activity is finishing, so no dialog or view change lands
                // on a closing screen.
                if (!activity.isFinishing()) {
                    try {
                        // An exception from loadData() is printed and swallowed, and the failure is
                        // still logged afterwards.
                        new AuthRetryHelper(activity, activity, activity.selection).loadData();
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.e("ActivityFckMarryKill", "Load failed: Refreshing");
                }
                return;
            }
            default: {
                final ActivityFckMarryKill target = (ActivityFckMarryKill) this.owner.target;
                if (!target.isFinishing()) {
                    // Each of the three slots follows the same order: hide the placeholder, blur
                    // the photo into the background, then set the preview bitmap.
                    target.views.progressBarPhoto1.setVisibility(View.GONE);
                    Blurry.with(target).radius(25).sampling(3).from(target.bitmapFirst).into(target.views.imageViewBackgroundPhoto1);
                    target.views.photoViewPhoto1.setImageBitmap(target.bitmapFirst);
                    target.views.progressBarPhoto2.setVisibility(View.GONE);
                    Blurry.with(target).radius(25).sampling(3).from(target.bitmapSecond).into(target.views.imageViewBackgroundPhoto2);
                    target.views.photoViewPhoto2.setImageBitmap(target.bitmapSecond);
                    target.views.progressBarPhoto3.setVisibility(View.GONE);
                    Blurry.with(target).radius(25).sampling(3).from(target.bitmapThird).into(target.views.imageViewBackgroundPhoto3);
                    target.views.photoViewPhoto3.setImageBitmap(target.bitmapThird);
                }
            }
        }
    }
}

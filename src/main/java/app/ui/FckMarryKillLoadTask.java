package app.ui;

import android.util.Log;
import android.view.View;

import app.ads.BlurTransformTask;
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
                    // Each of the three slots follows the same order: hide the placeholder, apply
                    // the settings to the background, then set the preview bitmap.
                    target.views.progressBarPhoto1.setVisibility(View.GONE);
                    new View(target).setTag("b");
                    // The three slots use identical settings, so a change must be made in all
                    // three places.
                    final androidx.recyclerview.widget.y1_2 settings1 = new androidx.recyclerview.widget.y1_2(1);
                    settings1.c = 25;
                    settings1.d = 3;
                    new BlurTransformTask(target, target.bitmapFirst, settings1, false).into(target.views.imageViewBackgroundPhoto1);
                    target.views.photoViewPhoto1.setImageBitmap(target.bitmapFirst);
                    target.views.progressBarPhoto2.setVisibility(View.GONE);
                    new View(target).setTag("b");
                    final androidx.recyclerview.widget.y1_2 settings2 = new androidx.recyclerview.widget.y1_2(1);
                    settings2.c = 25;
                    settings2.d = 3;
                    new BlurTransformTask(target, target.bitmapSecond, settings2, false).into(target.views.imageViewBackgroundPhoto2);
                    target.views.photoViewPhoto2.setImageBitmap(target.bitmapSecond);
                    target.views.progressBarPhoto3.setVisibility(View.GONE);
                    new View(target).setTag("b");
                    final androidx.recyclerview.widget.y1_2 settings3 = new androidx.recyclerview.widget.y1_2(1);
                    settings3.c = 25;
                    settings3.d = 3;
                    new BlurTransformTask(target, target.bitmapThird, settings3, false).into(target.views.imageViewBackgroundPhoto3);
                    target.views.photoViewPhoto3.setImageBitmap(target.bitmapThird);
                }
            }
        }
    }
}

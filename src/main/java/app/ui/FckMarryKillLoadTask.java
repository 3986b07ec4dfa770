package app.ui;

import android.util.Log;
import android.view.View;

import auth.AuthRetryHelper;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

/**
 * Posted work for ImageTarget2's owner. Kind 0 asks AuthRetryHelper to refresh, and any other kind
 * shows the three loaded bitmaps.
 */
public final class FckMarryKillLoadTask implements Runnable {

    public final int kind;
    public final ImageTarget2 owner;

    public FckMarryKillLoadTask(final ImageTarget2 owner, final int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ActivityFckMarryKill target2 = (ActivityFckMarryKill) this.owner.target;
                // Skip all work once the activity is finishing, so no dialog or view change lands
                // on a closing screen.
                if (!target2.isFinishing()) {
                    try {
                        // An exception from loadData() is printed and swallowed, and the failure is
                        // still logged afterwards.
                        new AuthRetryHelper(target2, target2, target2.selection).loadData();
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
                    target.views.firstPlaceholder.setVisibility(View.GONE);
                    new View(target).setTag("b");
                    // The three slots use identical settings, so a change must be made in all
                    // three places.
                    final androidx.recyclerview.widget.y1_2 settings1 = new androidx.recyclerview.widget.y1_2(1);
                    settings1.c = 25;
                    settings1.d = 3;
                    new y2.u2_2(target, target.bitmapFirst, settings1, false).j(target.views.firstBackground);
                    target.views.firstPreview.setImageBitmap(target.bitmapFirst);
                    target.views.secondPlaceholder.setVisibility(View.GONE);
                    new View(target).setTag("b");
                    final androidx.recyclerview.widget.y1_2 settings2 = new androidx.recyclerview.widget.y1_2(1);
                    settings2.c = 25;
                    settings2.d = 3;
                    new y2.u2_2(target, target.bitmapSecond, settings2, false).j(target.views.secondBackground);
                    target.views.secondPreview.setImageBitmap(target.bitmapSecond);
                    target.views.thirdPlaceholder.setVisibility(View.GONE);
                    new View(target).setTag("b");
                    final androidx.recyclerview.widget.y1_2 settings3 = new androidx.recyclerview.widget.y1_2(1);
                    settings3.c = 25;
                    settings3.d = 3;
                    new y2.u2_2(target, target.bitmapThird, settings3, false).j(target.views.thirdBackground);
                    target.views.thirdPreview.setImageBitmap(target.bitmapThird);
                }
            }
        }
    }
}

/*
 * Callbacks for the main activity, implementing three interfaces in one object; the method called
 * and the mode decide what runs. The t_2 callback re-queries purchases. onComplete in mode 1
 * passes a ReviewInfo onward and chains a mode 4 callback; other modes write "locked_rating".
 * onSuccess logs the update check and posts MainActivityTask mode 3 or 4 to the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.LorvoTia.FckMarryKill.ActivityMain;
import com.google.android.play.core.review.ReviewInfo;

import tasks.CompletionCallback;
import tasks.SuccessCallback;

public final class MainActivityCallback implements com.android.billingclient.api.t_2, CompletionCallback, SuccessCallback {
    public final ActivityMain activity;
    public final int mode;

    public MainActivityCallback(ActivityMain activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a(com.android.billingclient.api.j_2 billingResult) {
        ActivityMain activity = this.activity;
        // Both branches make the same queryPurchases call, so the mode does not change the outcome
        // here.
        switch(this.mode) {
            case 0: {
                int i = ActivityMain.DEFAULT_ZERO;
                activity.queryPurchases();
                return;
            }
            default: {
                int i = ActivityMain.DEFAULT_ZERO;
                activity.queryPurchases();
                return;
            }
        }
    }

    @Override
    public final void onComplete(androidx.emoji2.text.t_2 task) {
        ActivityMain activity = this.activity;
        switch(this.mode) {
            case 1:
                int i = ActivityMain.DEFAULT_ZERO;
                activity.getClass();
                // Only when task.k() is true is task.d() cast to ReviewInfo and passed on.
                // Otherwise this branch returns without writing anything.
                if(task.k()) {
                    ReviewInfo reviewInfo = (ReviewInfo)task.d();
                    // The chained callback has mode 4, which falls to onComplete's default branch.
                    // So when the second task completes, locked_rating is set to true.
                    activity.reviewManager.a(activity, reviewInfo).a(new MainActivityCallback(activity, 4));
                }
                return;
            default:
                // apply() saves asynchronously without blocking the caller.
                activity.prefs.edit().putBoolean("locked_rating", true).apply();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        com.google.android.play.core.appupdate.a_2 result = (com.google.android.play.core.appupdate.a_2)obj;
        int i = ActivityMain.DEFAULT_ZERO;
        ActivityMain activity = this.activity;
        activity.getClass();
        Log.i("ActivityMain", "AppUpdateManager: Success");
        // result.a equal to 2 posts MainActivityTask mode 3. Any other value, such as 1, is logged
        // and posts mode 4. Posting to a Handler on the main Looper runs the task on the UI thread
        // even if this callback arrives on another thread.
        if(result.a == 2) {
            Log.i("ActivityMain", "AppUpdateManager: Update available");
            try {
                new Handler(Looper.getMainLooper()).post(new MainActivityTask(activity, 3));
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i("ActivityMain", "AppUpdateManager: Update not available: " + result.a);
            try {
                new Handler(Looper.getMainLooper()).post(new MainActivityTask(activity, 4));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}

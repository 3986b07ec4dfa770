/*
 * Runs one of three UI steps on the guess-who activity, chosen by mode. Mode 0 attaches a retry
 * listener and shows the error layout and retry button. Mode 1 builds an AuthRetryHelper that
 * carries the activity's retry count and reloads data, unless the activity is finishing. Any other
 * mode hides the error views and shows the loading view. It changes views of the passed activity,
 * so it must run on the main thread.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;

import auth.AuthRetryHelper;

public final class ActivityTaskRunnable implements Runnable {
    public final int mode;
    public final ActivityTriviaGuessWho activity;

    public ActivityTaskRunnable(ActivityTriviaGuessWho activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityTriviaGuessWho activity = this.activity;
        switch(this.mode) {
            case 0:
                // The listener is attached before the button is made visible, so the button never
                // appears without a handler.
                activity.binding.retryButton.setOnClickListener(new GuessWhoClickListener(activity, 8));
                activity.binding.errorLayout.setVisibility(View.VISIBLE);
                activity.binding.retryButton.setVisibility(View.VISIBLE);
                return;
            case 1:
                int i = ActivityTriviaGuessWho.DEFAULT_INDEX;
                // Nothing is reloaded for an activity that is already closing.
                if(!activity.isFinishing()) {
                    try {
                        AuthRetryHelper retryHelper = new AuthRetryHelper(activity, activity, activity.selection);
                        // Copying retryCount lets the helper continue from the activity's current
                        // count.
                        retryHelper.retryCount = activity.retryCount;
                        retryHelper.loadData();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    // The log line is written whenever the activity is not finishing, even when
                    // loadData threw and its stack trace was printed.
                    Log.e("ActivityGuessWho", "Load failed: Refreshing");
                }
                return;
            default:
                activity.binding.errorLayout.setVisibility(View.GONE);
                activity.binding.retryButton.setVisibility(View.GONE);
                activity.binding.loadingView.setVisibility(View.VISIBLE);
                return;
        }
    }
}

/*
 * Runs one of three steps on the trivia versus screen, chosen by action. Action 0 shows the retry
 * button in place of the text and wires it to a TriviaVersusClickListener with action 3, action 1
 * swaps the two back, and any other action starts a new data load through AuthRetryHelper unless
 * the activity is finishing.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

import auth.AuthRetryHelper;

public final class VersusRefreshTask implements Runnable {
    public final int action;
    public final ActivityTriviaVersus activity;

    public VersusRefreshTask(ActivityTriviaVersus activityTriviaVersus, int action) {
        this.action = action;
        this.activity = activityTriviaVersus;
    }

    @Override
    public final void run() {
        int action = this.action;
        ActivityTriviaVersus activityTriviaVersus = this.activity;
        switch (action) {
            case 0:
                // The click listener is set before the button becomes visible, so it is wired by
                // the time it can be tapped.
                activityTriviaVersus.binding.retryButton.setOnClickListener(new TriviaVersusClickListener(activityTriviaVersus, 3));
                activityTriviaVersus.binding.textViewText.setVisibility(View.GONE);
                activityTriviaVersus.binding.retryButton.setVisibility(View.VISIBLE);
                return;
            case 1:
                activityTriviaVersus.binding.retryButton.setVisibility(View.GONE);
                activityTriviaVersus.binding.textViewText.setVisibility(View.VISIBLE);
                return;
            default:
                int serialVersion = ActivityTriviaVersus.serialVersion;
                // No reload is started for an activity that is finishing.
                if (!activityTriviaVersus.isFinishing()) {
                    try {
                        AuthRetryHelper authRetryHelper = new AuthRetryHelper(activityTriviaVersus, activityTriviaVersus, activityTriviaVersus.category);
                        // Carries the activity's loadCount into the new helper's retryCount before
                        // loadData runs.
                        authRetryHelper.retryCount = activityTriviaVersus.loadCount;
                        authRetryHelper.loadData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This line is logged whenever the activity is not finishing, whether loadData
                    // returned or threw.
                    Log.e("ActivityVersus", "Load failed: Refreshing");
                    return;
                }
                return;
        }
    }
}

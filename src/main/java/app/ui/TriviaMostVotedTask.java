/*
 * Runs one of three UI actions on the most-voted trivia screen, chosen by index. Index 0 puts a
 * TriviaVoteClickListener with code 8 on the retry button and shows it with the actions row. Index
 * 1 starts a new AuthRetryHelper load carrying the activity's retry counter, unless the activity
 * is finishing. Any other index hides the actions and retry button and shows the loading view.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;

import auth.AuthRetryHelper;

public final class TriviaMostVotedTask implements Runnable {
    public final ActivityTriviaMostVoted activity;
    /**
     * Index 0, index 1 and every other value select the three branches of run.
     */
    public final int index;

    public TriviaMostVotedTask(ActivityTriviaMostVoted activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // A new listener is set each time this runs, replacing the one set before.
                activity.binding.retryButton.setOnClickListener(new TriviaVoteClickListener(activity, 8));

                activity.binding.linearLayoutActions.setVisibility(View.VISIBLE);

                activity.binding.retryButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                int i = ActivityTriviaMostVoted.initialIndex;

                // Nothing is loaded or logged once the activity is finishing.
                if (!activity.isFinishing()) {
                    try {
                        AuthRetryHelper task = new AuthRetryHelper(activity, activity, activity.selection);
                        // The counter is copied onto the new helper before loadData so the count
                        // carries over between attempts.
                        task.retryCount = activity.counter;
                        task.loadData();
                    }
                    catch (Exception e) {
                        // An exception from building the helper or from loadData is only printed,
                        // and the log line below still runs.
                        e.printStackTrace();
                    }
                    // The message is logged after every attempt, whether loadData returned or
                    // threw.
                    Log.e("ActivityMostVoted", "Load failed: Refreshing");
                }
                break;
            default:
                // The reverse of index 0: the actions and retry button are hidden while loading
                // shows.
                activity.binding.linearLayoutActions.setVisibility(View.GONE);

                activity.binding.retryButton.setVisibility(View.GONE);

                activity.binding.loadingView.setVisibility(View.VISIBLE);
                break;
        }
    }
}

/*
 * When run, replaces the activity's handler with a new one bound to the running thread's looper,
 * and posts a MostVotedCountdown for mode and index one second later, storing it on the activity
 * as countdownRunnable.
 */
package app.ui;

import android.os.Handler;

import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;

public final class DelayedTriviaTask implements Runnable {

    public final ActivityTriviaMostVoted activity;
    public final int mode;
    public final int index;

    public DelayedTriviaTask(ActivityTriviaMostVoted activity, int mode, int index) {
        this.activity = activity;
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final void run() {
        ActivityTriviaMostVoted activity = this.activity;

        activity.handler = new Handler();
        MostVotedCountdown runnable = new MostVotedCountdown(activity, mode, index);
        activity.countdownRunnable = runnable;
        activity.handler.postDelayed(runnable, 1000L);
    }
}

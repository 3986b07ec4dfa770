/*
 * Holds a countdown length, kind and activity until run, which overwrites activity.timerRunnable;
 * this does not remove a message of the earlier runnable already queued on timerHandler.
 */
package common;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;

import app.ui.CountdownRunnable;

/**
 * Starts a round countdown of the given length on the guess-who screen: the activity's
 * timerRunnable becomes a CountdownRunnable of that kind, and its first tick comes one second later
 * through timerHandler, so timerHandler.removeMessages stops it.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * Passed unchanged to CountdownRunnable together with kind.
     */
    public final int time;
    public final int kind;
    public final ActivityTriviaGuessWho activity;

    public DelayedRunnable(int time, int kind, ActivityTriviaGuessWho activity) {
        this.time = time;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerRunnable = new CountdownRunnable(activity, time, kind);
        activity.timerHandler.postDelayed(activity.timerRunnable, 1000);
    }
}

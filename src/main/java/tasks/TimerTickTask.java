/*
 * Each run replaces the versus activity's countdownTicker with a new ticker built from millis and
 * kind, then posts it on mainHandler with a fixed delay of 1000 ms. The field is set before the
 * post, so code that reads countdownTicker afterwards sees the ticker that was just scheduled.
 */
package tasks;

import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

import app.ui.CountdownTicker;

/**
 * Starts the round timer of the versus screen: the activity's countdownTicker becomes a
 * CountdownTicker of the given kind over millis, and its first tick comes one second later through
 * mainHandler, so mainHandler.removeMessages(0) stops it.
 */
public final class TimerTickTask implements Runnable {
    public final int millis;
    public final int kind;
    public final ActivityTriviaVersus activity;

    public TimerTickTask(int millis, int kind, ActivityTriviaVersus activity) {
        this.millis = millis;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownTicker = new CountdownTicker(activity, millis, kind);
        activity.mainHandler.postDelayed(activity.countdownTicker, 1000);
    }
}

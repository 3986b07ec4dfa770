/*
 * Drives the one-second countdowns of the versus trivia screen. Each run takes 1000 ms off, stores
 * the rest in activity.reload, updates a text view and reposts activity.countdownTicker on
 * mainHandler. Once 1000 ms or less remain, the run does the end action instead. A run after the
 * activity starts finishing does nothing and posts nothing, which ends the chain.
 */
package app.ui;

import android.view.View;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

public final class CountdownTicker implements Runnable {
    /**
     * Both branches store the same values, so kind only changes what run() does.
     */
    public CountdownTicker(final ActivityTriviaVersus activity, final int millis, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.activity = activity;
            this.millis = millis;
        } else {
            this.activity = activity;
            this.millis = millis;
        }
    }

    public final int kind;
    public int millis;
    public final ActivityTriviaVersus activity;

    @Override
    public final void run() {

        // Kind 0 counts down before a round, any other kind counts down the round itself.
        if (kind == 0) {
            if (!activity.isFinishing()) {
                // Example: starting at 3000 shows 2, then 1, and the third run sees 1000, ends the
                // lead-in and shows the versus text.
                if (millis <= 1000) {
                    activity.onRoundFinished();
                    activity.binding.textViewText.setText(activity.getResources().getString(R.string.versus));
                } else {
                    millis -= 1000;
                    activity.reload = millis;
                    // Reposts the ticker the activity holds rather than this one, so the chain
                    // follows whatever instance that field refers to.
                    activity.mainHandler.postDelayed(activity.countdownTicker, 1000);
                    activity.binding.textViewText.setText(String.valueOf(millis / 1000));
                }
            }
        } else {

            if (!activity.isFinishing()) {
                if (millis <= 1000) {
                    // selectionIsFinished keeps onWrongAnswer from running twice if another tick arrives
                    // after time is up.
                    if (!activity.selectionIsFinished) {
                        activity.mainHandler.removeMessages(0);
                        activity.binding.timerText.setText("0");
                        activity.binding.leftCard.setBackgroundColor(activity.getResources().getColor(R.color.name_background));
                        activity.binding.rightCard.setBackgroundColor(activity.getResources().getColor(R.color.name_background));
                        activity.binding.leftResult.setVisibility(View.GONE);
                        activity.binding.rightResult.setVisibility(View.GONE);
                        activity.onWrongAnswer();
                        activity.selectionIsFinished = true;
                    }
                } else {
                    millis -= 1000;
                    activity.reload = millis;
                    activity.mainHandler.postDelayed(activity.countdownTicker, 1000);
                    activity.binding.timerText.setText(String.valueOf(millis / 1000));
                    // From 5000 the first tick leaves 4000 and shows 4. It also switches to the
                    // warning colour, so the last four seconds are coloured.
                    if (millis <= 4000) {
                        activity.binding.timerText.setTextColor(activity.getResources().getColor(R.color.other_buttons));
                    }
                }
            }
        }
    }
}

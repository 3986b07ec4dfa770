/*
 * Performs one tick of a one-second countdown in the Guess Who or Most Voted trivia screens. Each
 * run takes 1000 ms off remainingMillis, copies the new value into the activity's delay field,
 * reposts the activity's stored runnable after 1000 ms and shows the whole seconds left. When 1000
 * ms or less remain, it ends the round instead and posts nothing.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;

public final class CountdownRunnable implements Runnable {

    /**
     * 0 and 1 are Guess Who timers, and any other value is treated as Most Voted. The first
     * constructor takes it from the caller, so Guess Who callers pass 0 or 1; the second
     * constructor fixes it at 2.
     */
    public final int kind;
    public final AppCompatActivity activity;
    // Time left in milliseconds
    public int remainingMillis;

    public CountdownRunnable(ActivityTriviaGuessWho activity, int remainingMillis, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.remainingMillis = remainingMillis;
    }

    public CountdownRunnable(ActivityTriviaMostVoted activity, int remainingMillis) {
        kind = 2;
        this.activity = activity;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ActivityTriviaGuessWho who = (ActivityTriviaGuessWho) activity;
                // A finishing activity stops the chain: returning here posts nothing, so no
                // further ticks occur.
                if (who.isFinishing()) {
                    return;
                }
                // Starting from 3000 ms, the ticks show 2 and then 1. The third run sees 1000, so
                // finishRound runs and the timer views are hidden.
                if (remainingMillis <= 1000) {
                    who.finishRound();
                    who.binding.textViewTimerTimer.setVisibility(View.GONE);
                    who.binding.textViewTimerHighScore.setVisibility(View.GONE);
                    who.binding.linearLayoutTimer.setVisibility(View.GONE);
                    return;
                }
                remainingMillis -= 1000;
                who.timerDelayMs = remainingMillis;
                // The posted runnable is the activity's timerRunnable field, not necessarily this
                // instance, so the chain continues with whatever object that field holds.
                who.timerHandler.postDelayed(who.timerRunnable, 1000);
                who.binding.textViewTimerTimer.setText(String.valueOf(remainingMillis / 1000));
                break;
            case 1:
                ActivityTriviaGuessWho guessWho = (ActivityTriviaGuessWho) activity;
                if (guessWho.isFinishing()) {
                    return;
                }
                if (remainingMillis <= 1000) {
                    // isNavigating guards the timeout so the reveal runs once; if it is already
                    // set, nothing is posted and the countdown ends silently.
                    if (!guessWho.isNavigating) {
                        guessWho.timerHandler.removeMessages(0);
                        guessWho.binding.timerText.setText("0");
                        guessWho.showNextButton();
                        guessWho.isNavigating = true;
                        // pendingCount selects the card painted green as the correct answer: 1 and
                        // 2 map to the first two cards, and any other value maps to the third.
                        if (guessWho.pendingCount == 1) {
                            guessWho.binding.answerCard1.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            break;
                        } else if (guessWho.pendingCount == 2) {
                            guessWho.binding.answerCard2.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            break;
                        } else {
                            guessWho.binding.answerCard3.setCardBackgroundColor(Color.parseColor("#32CD32"));
                            break;
                        }
                    }
                } else {
                    remainingMillis -= 1000;
                    guessWho.timerDelayMs = remainingMillis;
                    guessWho.timerHandler.postDelayed(guessWho.timerRunnable, 1000);
                    guessWho.binding.timerText.setText(String.valueOf(remainingMillis / 1000));
                    // Checked after the decrement, so starting from 5000 the tick that shows 4
                    // already switches the text to the other_buttons color.
                    if (remainingMillis <= 4000) {
                        guessWho.binding.timerText.setTextColor(guessWho.getResources().getColor(R.color.other_buttons));
                        break;
                    }
                }
                break;
            default:
                ActivityTriviaMostVoted triviaMostVoted = (ActivityTriviaMostVoted) activity;
                if (triviaMostVoted.isFinishing()) {
                    return;
                }
                if (remainingMillis <= 1000) {
                    triviaMostVoted.nextQuestion();
                    triviaMostVoted.binding.textViewTimerTimer.setVisibility(View.GONE);
                    triviaMostVoted.binding.textViewTimerHighScore.setVisibility(View.GONE);
                    triviaMostVoted.binding.linearLayoutTimer.setVisibility(View.GONE);
                    return;
                }
                remainingMillis -= 1000;
                triviaMostVoted.timerDelay = remainingMillis;
                triviaMostVoted.handler.postDelayed(triviaMostVoted.countdownRunnable, 1000);
                triviaMostVoted.binding.textViewTimerTimer.setText(String.valueOf(remainingMillis / 1000));
                break;
        }
    }
}

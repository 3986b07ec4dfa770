/*
 * Long-click handler shared by two trivia activities, chosen by kind: kind 0 casts the activity to
 * ActivityTriviaGuessWho and any other kind casts it to ActivityTriviaMostVoted. Each opens the
 * photo popup for its current photo, and only while that activity's timer is active.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;

public final class TriviaLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final AppCompatActivity activity;

    public TriviaLongClickListener(final AppCompatActivity appCompatActivity, final int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final boolean onLongClick(final View view) {
        // kind must match the activity passed in, or the cast throws ClassCastException. true is
        // returned even when no popup opens, so every long press is consumed.
        switch (this.kind) {
            case 0: {
                final ActivityTriviaGuessWho guessWho = (ActivityTriviaGuessWho) this.activity;
                if (guessWho.isTimerActive) {
                    guessWho.showPhotoPopup(guessWho.binding.photoViewPhoto, guessWho.lastShownIndex);
                }
                return true;
            }
            default: {
                final ActivityTriviaMostVoted activity = (ActivityTriviaMostVoted) this.activity;
                if (activity.timerActive) {
                    activity.showPhotoPopup(activity.binding.photoViewPhoto, activity.currentIndex);
                }
                return true;
            }
        }
    }
}

/*
 * Receives successful results of Google Play Games tasks for the guess-who screen. Action 0
 * expects an Intent and passes it to the activity's resultLauncher; any other action expects
 * AnnotatedData holding a LeaderboardScore and raises the local high score to the cloud raw score
 * when the cloud one is larger, both in the on-screen text and in shared preferences.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class GuessWhoScoreListener implements OnSuccessListener {
    public final int action;
    public final ActivityTriviaGuessWho activity;

    public GuessWhoScoreListener(ActivityTriviaGuessWho activityTriviaGuessWho, int action) {
        this.action = action;
        this.activity = activityTriviaGuessWho;
    }

    @Override
    public final void onSuccess(Object result) {
        int action = this.action;
        ActivityTriviaGuessWho activityTriviaGuessWho = this.activity;
        switch (action) {
            case 0:
                // The cast assumes the task yields an Intent; any other result type throws
                // ClassCastException.
                activityTriviaGuessWho.resultLauncher.launch((Intent) result);
                return;
            default:
                AnnotatedData annotatedData = (AnnotatedData) result;
                int defaultIndex = ActivityTriviaGuessWho.DEFAULT_INDEX;
                activityTriviaGuessWho.getClass();
                // A null score leaves the text and the preferences unchanged.
                if (annotatedData.get() != null) {
                    try {
                        // The local record only rises: the cloud raw score replaces it only when
                        // larger. A non-numeric high score text throws and is caught below.
                        if (Integer.parseInt(activityTriviaGuessWho.binding.textViewTriviaHighScore.getText().toString()) < ((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore()) {
                            activityTriviaGuessWho.binding.textViewTriviaHighScore.setText(String.valueOf(((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore()));
                            // When preferences is null only the displayed high score changes.
                            if (activityTriviaGuessWho.preferences != null) {
                                // Only the exact string Females selects the females key; every
                                // other selection writes the males key. Example: cloud score 12
                                // over local 9 shows 12 and stores "12".
                                if (activityTriviaGuessWho.selection.equals("Females")) {
                                    activityTriviaGuessWho.preferences.edit().putString("trivia_guess_who_females_high_score", String.valueOf(((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore())).apply();
                                } else {
                                    activityTriviaGuessWho.preferences.edit().putString("trivia_guess_who_males_high_score", String.valueOf(((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore())).apply();
                                }
                            }
                            Log.i("ActivityGuessWho", "Leaderboard: High score has been updated from the cloud!");
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}

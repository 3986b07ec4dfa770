/*
 * Handles a successful Google Play Games task result in one of two ways, fixed by mode. Mode 0
 * expects an Intent and passes it to the activity's leaderboardLauncher. Any other mode expects
 * AnnotatedData holding a LeaderboardScore and compares it with the high score shown in
 * textViewTriviaHighScore. If the cloud score is strictly higher, it updates that text and the
 * high-score preference for the current selection. The result is cast without checks, so mode must
 * match the task the listener is attached to.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

/**
 * Mode 0 launches the received intent; any other mode takes over a higher leaderboard score from the cloud.
 */
public final class MostVotedScoreListener implements OnSuccessListener {
    public final int mode;
    public final ActivityTriviaMostVoted activity;

    /**
     * mode picks the branch for every result this listener receives: 0 for the leaderboard intent,
     * and any other value for the score sync.
     */
    public MostVotedScoreListener(ActivityTriviaMostVoted activityTriviaMostVoted, int i) {
        this.mode = i;
        this.activity = activityTriviaMostVoted;
    }

    @Override
    public final void onSuccess(Object result) {
        int mode = this.mode;
        ActivityTriviaMostVoted activityTriviaMostVoted = this.activity;
        switch (mode) {
            case 0:
                // The intent is passed to the activity's launcher unchanged.
                activityTriviaMostVoted.leaderboardLauncher.launch((Intent) result);
                return;
            default:
                AnnotatedData annotatedData = (AnnotatedData) result;
                int i2 = ActivityTriviaMostVoted.initialIndex;
                activityTriviaMostVoted.getClass();
                // When there is no score in the cloud, the local high score stays as it is.
                if (annotatedData.get() != null) {
                    // If the high score text is not a plain integer, parseInt throws here; the
                    // stack trace is printed and nothing changes.
                    try {
                        // Only a strictly higher cloud score is taken. The text is widened to long
                        // to compare with the raw score, e.g. text "12" and cloud 15 becomes "15".
                        if (((long) Integer.parseInt(activityTriviaMostVoted.binding.textViewTriviaHighScore.getText().toString())) < ((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore()) {
                            // The text is set from the raw long score. A value above
                            // Integer.MAX_VALUE would make parseInt throw on the next sync, which
                            // the catch below handles.
                            activityTriviaMostVoted.binding.textViewTriviaHighScore.setText(String.valueOf(((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore()));
                            // Without preferences, the new score is shown on screen but not
                            // stored.
                            if (activityTriviaMostVoted.preferences != null) {
                                // Any selection other than "Females" is stored under the males
                                // key.
                                if (activityTriviaMostVoted.selection.equals("Females")) {
                                    // The stored string is the same value just shown on screen,
                                    // read again from annotatedData.
                                    activityTriviaMostVoted.preferences.edit().putString("trivia_most_voted_females_high_score", String.valueOf(((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore())).apply();
                                } else {
                                    activityTriviaMostVoted.preferences.edit().putString("trivia_most_voted_males_high_score", String.valueOf(((LeaderboardScore) Objects.requireNonNull((LeaderboardScore) annotatedData.get())).getRawScore())).apply();
                                }
                            }
                            // Logged only when the cloud score was taken over. An equal or lower
                            // cloud score returns without logging.
                            Log.i("ActivityMostVoted", "Leaderboard: High score has been updated from the cloud!");
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}

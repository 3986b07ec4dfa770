/*
 * Receives the result of a successful Task for ActivityTriviaVersus and casts it according to
 * mode. Mode 0 forwards the Intent to the activity's resultLauncher and does nothing else.
 * Otherwise the leaderboard score is compared with the number shown in highScoreText, which serves
 * as the local best. When the cloud value is larger, it replaces that text, is saved to the
 * activity's preferences when they exist, and is logged. Failures inside the comparison and update
 * are caught and printed.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

/**
 * Success listener for {@link ActivityTriviaVersus}: mode 0 launches the received intent,
 * any other mode takes a higher leaderboard score over as the local high score.
 */
public final class VersusScoreListener implements OnSuccessListener {

    /**
     * Activity whose resultLauncher, binding, sharedPreferences and categoryValue are read here.
     */
    public final ActivityTriviaVersus versus;
    /** 0 = launch the received intent, otherwise apply the loaded leaderboard score */
    public final int mode;

    public VersusScoreListener(ActivityTriviaVersus activity, int mode) {
        this.versus = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Object o) {
        // Mode 0 expects an Intent as the result, and any other mode expects AnnotatedData of a
        // LeaderboardScore. A result of the wrong type throws ClassCastException.
        switch (mode) {
            case 0: {
                Intent intent = (Intent) o;
                // Only the launch happens here; the launched screen's result goes to the
                // launcher's own callback.
                versus.resultLauncher.launch(intent);
                break;
            }
            default: {
                AnnotatedData<LeaderboardScore> leaderboardScore = (AnnotatedData<LeaderboardScore>) o;
                String str = "ActivityVersus";

                // When the result holds no score, nothing changes.
                if (leaderboardScore.get() != null) {
                    try {
                        // The cloud score is taken only when it is higher, so the local high score
                        // is never lowered. The int is widened to long for the comparison. Text
                        // that is not an integer throws NumberFormatException, which the catch
                        // below prints.
                        if (Integer.parseInt(versus.binding.highScoreText.getText().toString())
                                < Objects.requireNonNull(leaderboardScore.get()).getRawScore()) {
                            // The text now holds the raw score, so the next comparison parses this
                            // value; the same number is stored below.
                            versus.binding.highScoreText.setText(String.valueOf(Objects.requireNonNull(leaderboardScore.get()).getRawScore()));
                            SharedPreferences sharedPreferences = versus.sharedPreferences;
                            // Without preferences, only the displayed value changes. Otherwise the
                            // score is stored as a string under a per-category key, e.g.
                            // trivia_versus_<category>_high_score.
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().putString(
                                        "trivia_versus_" + versus.categoryValue + "_high_score",
                                        String.valueOf(Objects.requireNonNull(leaderboardScore.get()).getRawScore()))
                                        .apply();
                            }

                            Log.i(str, "Leaderboard: High score has been updated from the cloud!");
                        }
                    } catch (Exception e) {
                        // Nothing is rethrown; since the parse runs first, unparseable text leaves
                        // the screen and the preferences unchanged.
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}

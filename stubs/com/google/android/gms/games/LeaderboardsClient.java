// Stand-in for Play Games' leaderboards: each leaderboard keeps the player's best score in memory.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LeaderboardsClient {
    static final Map<String, Long> SCORES = new ConcurrentHashMap<>();

    private final Activity activity;

    LeaderboardsClient(Activity activity) {
        this.activity = activity;
    }

    public void submitScore(String leaderboardId, long score) {
        // Always keeps the higher score, whatever the sort order; Play Games can rank lower scores
        // higher.
        SCORES.merge(leaderboardId, score, Math::max);
    }

    public Task<Void> submitScoreImmediate(String leaderboardId, long score) {
        submitScore(leaderboardId, score);
        return Tasks.forResult(null);
    }

    // Holds no score (get() is null) until one was submitted.
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        // timeSpan and collection are ignored: one score per leaderboard.
        Long score = SCORES.get(leaderboardId);
        LeaderboardScore leaderboardScore = score == null ? null : () -> score;
        return Tasks.forResult(new AnnotatedData<>(leaderboardScore));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .setPackage(activity.getPackageName())
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }
}

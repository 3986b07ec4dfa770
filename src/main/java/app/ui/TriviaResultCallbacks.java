/*
 * Receives three kinds of results for the trivia activity: the Google Sign-In activity result, a
 * successful Volley JSON response and a Volley error. A completed sign-in registers the account,
 * may submit the high score, and opens the leaderboard. A response is handed to a new thread.
 * Errors are counted on the activity, so one retry is made before an error dialog appears.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;

public final class TriviaResultCallbacks implements androidx.activity.result.ActivityResultCallback, Listener, ErrorListener {
    public final ActivityTriviaMostVoted activity;

    public TriviaResultCallbacks(ActivityTriviaMostVoted activityTriviaMostVoted) {
        this.activity = activityTriviaMostVoted;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ActivityTriviaMostVoted.initialIndex;
        ActivityTriviaMostVoted activityTriviaMostVoted = this.activity;
        activityTriviaMostVoted.getClass();
        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
        try {
            // getResult throws ApiException when sign-in failed, which skips the score submission
            // and the leaderboard.
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) signedInAccountFromIntent.getResult(ApiException.class);
            activityTriviaMostVoted.onSignedIn(googleSignInAccount);
            // A score is submitted only when the shown high score is positive and score exceeds
            // the last value sent. For example, a shown 12 with score 12 and lastSubmittedScore 8
            // records 12 and stores 12, so a second sign-in with the same score sends nothing.
            if (Integer.parseInt(activityTriviaMostVoted.binding.textViewTriviaHighScore.getText().toString()) > 0) {
                if (activityTriviaMostVoted.score > activityTriviaMostVoted.lastSubmittedScore) {
                    activityTriviaMostVoted.recordScore(Integer.parseInt(activityTriviaMostVoted.binding.textViewTriviaHighScore.getText().toString()), true);
                    activityTriviaMostVoted.lastSubmittedScore = (long) activityTriviaMostVoted.score;
                }
            }
            activityTriviaMostVoted.showLeaderboard();
        } catch (ApiException e) {
            // On failure, both game clients are cleared and no leaderboard is opened.
            activityTriviaMostVoted.leaderboardsClient = null;
            activityTriviaMostVoted.eventsClient = null;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        int i = ActivityTriviaMostVoted.initialIndex;
        ActivityTriviaMostVoted activityTriviaMostVoted = this.activity;
        activityTriviaMostVoted.getClass();
        // Volley delivers responses on the main thread, so the JSON is handed, with the activity,
        // to TaskDispatcher mode 11 on a thread started here.
        new Thread(new TaskDispatcher(11, activityTriviaMostVoted, jSONObject)).start();
    }

    @Override
    public final void onErrorResponse(VolleyError networkError) {
        ActivityTriviaMostVoted activityTriviaMostVoted = this.activity;
        // The counter lives on the activity and is not reset here, so errors add up across
        // requests.
        int errorCount = activityTriviaMostVoted.counter + 1;
        activityTriviaMostVoted.counter = errorCount;
        // Retry once after a short delay before reporting a server problem
        if (errorCount < 2) {
            // The first error (counter 1) schedules TriviaMostVotedTask after 400 ms on the main
            // looper. The second error (counter 2) and any later ones show the server error dialog
            // tagged jsonParse.
            new Handler(Looper.getMainLooper()).postDelayed(new TriviaMostVotedTask(activityTriviaMostVoted, 1), 400);
        } else {
            activityTriviaMostVoted.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
        }
    }
}

/*
 * Serves Versus in two roles. As the sign-in activity result callback, it reads the signed-in
 * account, may submit the high score and opens the leaderboard. As the data request callback, it
 * hands each response to a new thread and retries a failed request once before showing the server
 * error dialog.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

/**
 * Handles the sign-in result, the network response and the network error
 * for {@link ActivityTriviaVersus}.
 */
public final class VersusJsonCallback implements ActivityResultCallback<ActivityResult>, Listener, ErrorListener  {
    public final ActivityTriviaVersus versus;

    public VersusJsonCallback(ActivityTriviaVersus activity) {
        this.versus = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        try {
            // getResult throws ApiException when sign-in failed, which skips the score handling
            // and the leaderboard.
            GoogleSignInAccount signedInAccount = task.getResult(ApiException.class);
            versus.onSignedIn(signedInAccount);
            // A score is submitted only when a high score above 0 is shown and the current score
            // beats the last submitted one. highScore is updated afterwards, so the same
            // score is not sent twice.
            if (Integer.parseInt(((TextView) versus.binding.highScoreText).getText().toString()) > 0) {
                if (versus.score > versus.highScore) {
                    // Raises scoreBuffer.maxFrames to the shown high score when it is lower:
                    // maxFrames 10 with the text 25 becomes 25, while maxFrames 30 stays 30. The
                    // text must parse as an integer, since only ApiException is caught here.
                    if (versus.scoreBuffer.maxFrames < Integer.parseInt(((TextView) versus.binding.highScoreText).getText().toString())) {
                        versus.scoreBuffer.maxFrames = Integer.parseInt(((TextView) versus.binding.highScoreText).getText().toString());
                    }
                    versus.submitHighScore(true);
                    versus.highScore = versus.score;
                }
            }
            // Runs after every successful sign-in, whether or not a score was submitted.
            versus.openLeaderboard();
        } catch (ApiException apiException) {
            // On a failed sign-in both clients are cleared and the leaderboard is not opened.
            versus.mLeaderboardsClient = null;
            versus.mEventsClient = null;
        }
    }

    @Override
    public void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        new Thread(new TaskDispatcher(13, versus, response)).start();

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // After the first failure loadCount is 1, so VersusRefreshTask runs after 400 ms; at 2 the
        // server error dialog is shown with action jsonParse.
        versus.loadCount++;

        if (versus.loadCount < 2) {
            new Handler(Looper.getMainLooper()).postDelayed(new VersusRefreshTask(versus, 2), 400);
        } else {
            versus.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
        }
    }
}

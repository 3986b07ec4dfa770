/*
 * One object serves three roles for ActivityTriviaGuessWho: it receives the Google sign-in
 * activity result, and it is both the Volley success listener and the Volley error listener for a
 * JSON request. A successful sign-in passes the account to the activity, may submit the current
 * score, then opens the leaderboard, while a failed one clears both game clients. JSON replies are
 * handed to a new background thread, and errors use activity.retryCount to retry once before a
 * dialog is shown.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;
import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public final class GoogleSignInCallbacks implements androidx.activity.result.ActivityResultCallback, Listener, ErrorListener {

    public final ActivityTriviaGuessWho activity;

    public GoogleSignInCallbacks(ActivityTriviaGuessWho activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        final ActivityResult result = (ActivityResult) value;

        final ActivityTriviaGuessWho activity = this.activity;

        final Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        try {
            final GoogleSignInAccount account = task.getResult(ApiException.class);
            activity.onSignedIn(account);

            // The score is read back from the on-screen text, so that text must hold a plain
            // integer.
            final int shownScore = Integer.parseInt(activity.binding.scoreText.getText().toString());
            if (shownScore > 0 && activity.currentScore > activity.highScore) {
                activity.recordScore(Integer.parseInt(activity.binding.scoreText.getText().toString()), true);
                // Raising highScore after recording keeps a later sign-in from submitting the same
                // score again.
                activity.highScore = activity.currentScore;
            }

            activity.showLeaderboard();
        } catch (ApiException apiException) {
            activity.leaderboardsClient = null;
            activity.eventsClient = null;
        }
    }

    @Override
    public final void onResponse(Object response) {
        final JSONObject jsonResponse = (JSONObject) response;

        final ActivityTriviaGuessWho activity = this.activity;
        new Thread(new TaskDispatcher(9, activity, jsonResponse)).start();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final ActivityTriviaGuessWho activity = this.activity;

        // Retry once after a short delay, then report the server problem
        if (++activity.retryCount < 2) {
            // On the first error retryCount goes from 0 to 1, which schedules a retry on the main
            // looper after 400 ms. The second error takes it to 2 and shows the dialog instead.
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTaskRunnable(activity, 1), 400L);
        } else {
            activity.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
        }
    }
}

/*
 * Receives the tournament data request result: a response goes to a new thread, and an error
 * retries once before showing the server error dialog.
 */
package app.ui;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTournament;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

/**
 * Response and error callback for the data request of {@link ActivityTournament}.
 */
public final class TournamentJsonCallback implements Listener, ErrorListener {

    public final ActivityTournament tournament;

    public TournamentJsonCallback(ActivityTournament tournament) {
        this.tournament = tournament;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        new Thread(new TaskDispatcher(8, tournament, response)).start();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // After the first failure retryCount is 1, below 2, so TournamentRunnable with code 3 runs
        // after 400 ms on the activity's adHandler; the second failure shows the dialog with
        // action jsonParse.
        tournament.retryCount++;
        if (tournament.retryCount < 2) {
            tournament.adHandler.postDelayed(new TournamentRunnable(tournament, 3), 400);
        } else {
            tournament.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
        }
    }
}

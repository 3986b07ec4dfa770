/*
 * Receives the result of the FMK data request: a response is handed to a new thread, and an error
 * either retries once after 400 ms or shows the server error dialog.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

/**
 * Handles the JSON response and the network error of the FMK data request.
 */
public final class KillJsonCallback implements Listener, ErrorListener {
    public final ActivityFckMarryKill kill;

    public KillJsonCallback(ActivityFckMarryKill activity) {
        this.kill = activity;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        // Response handling runs on its own thread, not on the thread that delivered the response.
        new Thread(new TaskDispatcher(6, kill, response)).start();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        kill.loadCount += 1;

        // The first failure makes loadCount 1, which is below 2, so FckMarryKillLoader runs after
        // 400 ms; a second failure makes it 2 and shows the dialog with action jsonParse.
        if (kill.loadCount < 2) {
            new Handler(Looper.getMainLooper()).postDelayed(new FckMarryKillLoader(kill, 2), 400);
        } else {
            kill.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
        }
    }
}

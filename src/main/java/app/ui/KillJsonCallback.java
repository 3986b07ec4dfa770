package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

import org.json.JSONObject;

import z2.m_2;
import z2.n_2;
import z2.o_2;

/**
 * Handles the JSON response and the network error of the FMK data request.
 */
public final class KillJsonCallback implements n_2, m_2 {
    public final ActivityFckMarryKill kill;

    public KillJsonCallback(ActivityFckMarryKill activity) {
        this.kill = activity;
    }

    @Override
    public void b(Object o) {
        JSONObject response = (JSONObject) o;
        // The response is processed on a new thread, so this callback returns at once.
        new Thread(new androidx.appcompat.app.s0_2(6, kill, response)).start();
    }

    @Override
    public void d(o_2 error) {
        // loadCount 1 schedules one retry after 400 ms. loadCount 2 shows the server error dialog,
        // whose task resets loadCount to 0.
        kill.loadCount += 1;

        if (kill.loadCount < 2) {
            new Handler(Looper.getMainLooper()).postDelayed(new FckMarryKillLoader(kill, 2), 400);
        } else {
            kill.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
        }
    }
}

/*
 * Routes taps on the tournament screen to the activity by a fixed code. Codes 0 and 1 pick the
 * first or second photo and code 2 resets the selection. These three pass through the debounce.
 * Every higher code posts a refresh and starts a new AuthRetryHelper load with no debounce.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTournament;

import auth.AuthRetryHelper;

// Photo picks and reset share one 600 ms debounce kept on the activity
public final class TournamentClickListener implements View.OnClickListener {

    public final ActivityTournament tournament;
    /**
     * Fixed at construction. It chooses the branch on every tap.
     */
    public final int index;

    public TournamentClickListener(ActivityTournament tournament, int index) {
        this.index = index;
        this.tournament = tournament;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                int i = ActivityTournament.ZERO_INDEX;
                tournament.getClass();

                // Example: lastClickTime is 1000 and a tap comes at 1500. The gap is 500, which is
                // less than 600, so the tap is dropped and lastClickTime stays 1000. A tap at 1600
                // passes.
                if (SystemClock.elapsedRealtime() - tournament.lastClickTime >= 600) {
                    // The time is stored before selectPhoto runs, so a second tap during that call
                    // is already blocked.
                    tournament.lastClickTime = SystemClock.elapsedRealtime();
                    tournament.selectPhoto(tournament.binding.firstPhoto, tournament.firstPhotoIndex);
                }
                break;
            case 1:
                int i1 = ActivityTournament.ZERO_INDEX;
                tournament.getClass();

                if (SystemClock.elapsedRealtime() - tournament.lastClickTime >= 600) {
                    tournament.lastClickTime = SystemClock.elapsedRealtime();
                    tournament.selectPhoto(tournament.binding.secondPhoto, tournament.secondPhotoIndex);
                }
                break;
            case 2:
                int i2 = ActivityTournament.ZERO_INDEX;
                tournament.getClass();

                if (SystemClock.elapsedRealtime() - tournament.lastClickTime >= 600) {
                    tournament.lastClickTime = SystemClock.elapsedRealtime();
                    // A reset also restarts the shared 600 ms window, so a pick right after a
                    // reset is dropped.
                    tournament.resetSelection();
                }
                break;
            case 3: {
                int i3 = ActivityTournament.ZERO_INDEX;
                // Reload codes skip the debounce. The helper reads the activity's selection at tap
                // time.
                tournament.postRefresh();
                AuthRetryHelper task = new AuthRetryHelper(tournament, tournament, tournament.selection);
                task.loadData();
                break;
            }
            default: {
                int i4 = ActivityTournament.ZERO_INDEX;
                tournament.postRefresh();
                AuthRetryHelper task = new AuthRetryHelper(tournament, tournament, tournament.selection);
                task.loadData();
                break;
            }
        }
    }
}

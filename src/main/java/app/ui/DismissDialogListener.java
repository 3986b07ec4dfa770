/*
 * Dismisses the dialog it was built with when clicked. Each case, 0 to 16 and the default, ends in
 * the same dismiss call, so every mode value gives the same result on screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFavorites;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKill;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTournament;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaGuessWho;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaMostVoted;
import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaVersus;

/**
 * The dialog is stored as an AlertDialog but used through the Dialog type, which provides dismiss.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    /**
     * dialog must not be null, because every branch calls dismiss on it. The same instance is
     * dismissed on every click.
     */
    public DismissDialogListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dial = this.dialog;
        // ConnectionErrorRunnable passes mode 6.
        switch(this.mode) {
            case 0: {
                int index = ActivityFavorites.DEFAULT_INDEX;
                dial.dismiss();
                break;
            }
            case 1: {
                int index = ActivityFckMarryKill.ZERO_INDEX;
                dial.dismiss();
                break;
            }
            case 2: {
                int index = ActivityFckMarryKill.ZERO_INDEX;
                dial.dismiss();
                break;
            }
            case 3: {
                int index = ActivityMain.DEFAULT_ZERO;
                dial.dismiss();
                break;
            }
            case 4: {
                int index = ActivityTournament.DEFAULT_INDEX;
                dial.dismiss();
                break;
            }
            case 5: {
                int index = ActivityTournament.DEFAULT_INDEX;
                dial.dismiss();
                break;
            }
            case 6: {
                int index = ActivityTriviaGuessWho.DEFAULT_INDEX;
                dial.dismiss();
                break;
            }
            case 7: {
                int index = ActivityTriviaGuessWho.DEFAULT_INDEX;
                dial.dismiss();
                break;
            }
            case 8: {
                int index = ActivityTriviaMostVoted.initialIndex;
                dial.dismiss();
                break;
            }
            case 9: {
                int index = ActivityTriviaMostVoted.initialIndex;
                dial.dismiss();
                break;
            }
            case 10: {
                int index = ActivityTriviaVersus.serialVersion;
                dial.dismiss();
                break;
            }
            case 11: {
                int index = ActivityTriviaVersus.serialVersion;
                dial.dismiss();
                break;
            }
            case 12:
                dial.dismiss();
                break;
            case 13: {
                int index = FragmentFckMarryKill.DEFAULT_ID;
                dial.dismiss();
                break;
            }
            case 14: {
                int index = FragmentTournament.DEFAULT_FLAG;
                dial.dismiss();
                break;
            }
            case 15: {
                int index = FragmentTriviaGuessWho.DEFAULT_FLAG;
                dial.dismiss();
                break;
            }
            case 16: {
                int index = FragmentTriviaMostVoted.DEFAULT_FLAG;
                dial.dismiss();
                break;
            }
            // Modes above 16 and negative modes land here and behave the same as all the others.
            default: {
                int index = FragmentTriviaVersus.DEFAULT_FLAG;
                dial.dismiss();
                break;
            }
        }
    }
}

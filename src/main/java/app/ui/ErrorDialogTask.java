/*
 * Shows a styled error dialog on one of five game mode activities, picked by kind, and then
 * readies that activity for its next load. run() dispatches to a per-mode method. Each one casts
 * activity to its mode class, inflates dialog_error, fills in the title and message, shows the
 * dialog on a transparent inset background and wires up its close and contact buttons. If building
 * the dialog throws, a short toast with the message is shown instead. Either way the mode's
 * failure counter goes back to 0, and for the actions jsonParse and refresh loading is started
 * again.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

/**
 * Shows the error dialog for one of the game mode activities, resets its retry counter and,
 * for the "jsonParse" and "refresh" actions, starts loading again.
 */
public final class ErrorDialogTask implements Runnable {

    /** Selects the per-mode dialog body. */
    public final int kind;

    /**
     * Host activity; its runtime class must match kind, because each run method casts it without
     * checking.
     */
    public final AppCompatActivity activity;
    /**
     * String resource ids for the dialog title and body; messageRes is also the toast text when
     * the dialog cannot be built.
     */
    public final int titleRes;
    public final int messageRes;
    /**
     * Compared with equals, so it must be non-null; only jsonParse and refresh lead to a reload
     * after the dialog.
     */
    public final String action;

    public ErrorDialogTask(AppCompatActivity activity, int titleRes, int messageRes, String action, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.action = action;
    }

    @Override
    public void run() {
        // KIND_VERSUS and every unknown kind share the Versus path, so for example kind 7 casts
        // activity to ActivityTriviaVersus.
        switch (kind) {
            case KIND_FMK:
                runFckMarryKill();
                break;
            case KIND_MOSTVOTED:
                runMostVoted();
                break;
            case KIND_GUESSWHO:
                runGuessWho();
                break;
            case KIND_TOURNAMENT:
                runTournament();
                break;
            case KIND_VERSUS:
            default:
                runVersus();
                break;
        }
    }

    private void runVersus() {
        // The cast sits outside the try, so a mismatched activity throws ClassCastException before
        // any dialog or toast appears.
        ActivityTriviaVersus versus = (ActivityTriviaVersus) activity;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(versus);

            LayoutInflater layoutInflater = versus.getLayoutInflater();
            // Inflated with a null parent because the view is handed to the builder below rather
            // than attached to a parent here.
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_error, null);

            TextView title = dialogLayout.findViewById(R.id.textViewTitle);
            TextView text = dialogLayout.findViewById(R.id.textViewText);
            title.setText(titleRes);
            text.setText(messageRes);

            Button buttonFinish = dialogLayout.findViewById(R.id.buttonClose);
            Button buttonContact = dialogLayout.findViewById(R.id.buttonContact);

            builder.setView(dialogLayout);

            // The dialog is created before it is shown so its window can be styled before it
            // appears.
            final AlertDialog alertDialog = builder.create();
            Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // The window gets a transparent background inset by the _10sdp dimension on each side,
            // so only the inflated layout is drawn, with a margin around it; getDimension returns
            // pixels as a float, which the cast truncates.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) versus.getResources().getDimension(R.dimen._10sdp));
            // getWindow may return null; the dialog then keeps its default background but is still
            // shown.
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
            // The buttons are the same view objects the dialog displays, so listeners attached
            // after show still receive the clicks.
            alertDialog.show();
            buttonFinish.setOnClickListener(new DismissDialogListener(alertDialog, 11));
            // The last argument equals this mode's KIND_ constant, here 4 for Versus.
            buttonContact.setOnClickListener(new ErrorReportClickListener(versus, alertDialog,
                    titleRes, 4));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(versus, versus.getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
        }
        // The reset comes after the dialog so the error callback's retry budget starts over:
        // VersusJsonCallback retries once while loadCount is below 2 and reports on the second
        // failure, so after this reset the next load again gets one silent retry.
        versus.loadCount = 0;
        if (action.equals("jsonParse") || action.equals("refresh")) {
            // Posting to the main looper defers the reload until this run returns instead of
            // starting it inside the current call.
            Handler handlerAux = new Handler(Looper.getMainLooper());
            handlerAux.post(new TriviaVersusErrorTask(versus, action, 2));
        }
    }

    private void runTournament() {
        ActivityTournament tournament = (ActivityTournament) activity;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(tournament);

            LayoutInflater layoutInflater = tournament.getLayoutInflater();
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_error, null);

            TextView title = dialogLayout.findViewById(R.id.textViewTitle);
            TextView text = dialogLayout.findViewById(R.id.textViewText);
            title.setText(titleRes);
            text.setText(messageRes);

            Button buttonFinish = dialogLayout.findViewById(R.id.buttonClose);
            Button buttonContact = dialogLayout.findViewById(R.id.buttonContact);

            builder.setView(dialogLayout);

            final AlertDialog alertDialog = builder.create();
            Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) tournament.getResources().getDimension(R.dimen._10sdp));
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
            alertDialog.show();
            buttonFinish.setOnClickListener(new DismissDialogListener(alertDialog, 5));
            buttonContact.setOnClickListener(new ErrorReportClickListener(tournament, alertDialog,
                    titleRes, 1));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(tournament, tournament.getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
        }
        // Tournament keeps its count in retryCount; TournamentJsonCallback checks it against the
        // same limit of 2.
        tournament.retryCount = 0;
        if (action.equals("jsonParse") || action.equals("refresh")) {
            Handler handlerAux = new Handler(Looper.getMainLooper());
            // Same deferred reload as the Versus path, here through TournamentDialogRunnable.
            handlerAux.post(new TournamentDialogRunnable(tournament, action, 2));
        }
    }

    private void runFckMarryKill() {
        ActivityFckMarryKill fckMarryKill = (ActivityFckMarryKill) activity;
        // Only the FMK path hides its progress overlay, and it does so outside the try, so the
        // overlay is hidden even when building the dialog fails.
        fckMarryKill.views.relativeLayoutProgressBar.setVisibility(View.GONE);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(fckMarryKill);

            LayoutInflater layoutInflater = fckMarryKill.getLayoutInflater();
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_error, null);

            TextView title = dialogLayout.findViewById(R.id.textViewTitle);
            TextView text = dialogLayout.findViewById(R.id.textViewText);
            title.setText(titleRes);
            text.setText(messageRes);

            Button buttonFinish = dialogLayout.findViewById(R.id.buttonClose);
            Button buttonContact = dialogLayout.findViewById(R.id.buttonContact);

            builder.setView(dialogLayout);

            final AlertDialog alertDialog = builder.create();
            Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) fckMarryKill.getResources().getDimension(R.dimen._10sdp));
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
            alertDialog.show();
            buttonFinish.setOnClickListener(new DismissDialogListener(alertDialog, 2));
            buttonContact.setOnClickListener(new ErrorReportClickListener(fckMarryKill, alertDialog,
                    titleRes, 0));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(fckMarryKill, fckMarryKill.getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
        }
        fckMarryKill.loadCount = 0;
        if (action.equals("jsonParse") || action.equals("refresh")) {
            // FMK leaves the reload to the activity's postFallback instead of posting a runnable
            // from here.
            fckMarryKill.postFallback(action);
        }
    }

    private void runMostVoted() {
        ActivityTriviaMostVoted mv = (ActivityTriviaMostVoted) activity;

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mv);
            LayoutInflater layoutInflater = mv.getLayoutInflater();
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_error, null);

            TextView title = dialogLayout.findViewById(R.id.textViewTitle);
            TextView text = dialogLayout.findViewById(R.id.textViewText);
            title.setText(titleRes);
            text.setText(messageRes);

            Button buttonFinish = dialogLayout.findViewById(R.id.buttonClose);
            Button buttonContact = dialogLayout.findViewById(R.id.buttonContact);
            builder.setView(dialogLayout);
            final AlertDialog alertDialog = builder.create();
            Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) mv.getResources().getDimension(R.dimen._10sdp));
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
            alertDialog.show();
            buttonFinish.setOnClickListener(new DismissDialogListener(alertDialog, 9));
            buttonContact.setOnClickListener(new ErrorReportClickListener(mv, alertDialog,
                    titleRes, 3));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mv, mv.getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
        }
        // Most Voted keeps its failure count in a field named counter.
        mv.counter = 0;
        if (action.equals("jsonParse") || action.equals("refresh")) {
            Handler handlerAux = new Handler(Looper.getMainLooper());
            handlerAux.post(new TriviaRunnable(mv, action, 2));
        }
    }

    private void runGuessWho() {
        ActivityTriviaGuessWho gw = (ActivityTriviaGuessWho) activity;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(gw);

            LayoutInflater layoutInflater = gw.getLayoutInflater();
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_error, null);

            TextView title = dialogLayout.findViewById(R.id.textViewTitle);
            TextView text = dialogLayout.findViewById(R.id.textViewText);
            title.setText(titleRes);
            text.setText(messageRes);
            Button buttonFinish = dialogLayout.findViewById(R.id.buttonClose);
            Button buttonContact = dialogLayout.findViewById(R.id.buttonContact);
            builder.setView(dialogLayout);

            final AlertDialog alertDialog = builder.create();
            Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) gw.getResources().getDimension(R.dimen._10sdp));
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
            alertDialog.show();

            buttonFinish.setOnClickListener(new DismissDialogListener(alertDialog, 7));
            buttonContact.setOnClickListener(new ErrorReportClickListener(gw, alertDialog,
                    titleRes, 2));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(gw, gw.getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
        }
        // Guess who resets retryCount at the same point as the other modes.
        gw.retryCount = 0;
        if (action.equals("jsonParse") || action.equals("refresh")) {
            Handler handlerAux = new Handler(Looper.getMainLooper());
            handlerAux.post(new ConnectionErrorRunnable(gw, action, 2));
        }
    }

    /**
     * The kind values match the last argument each run method passes to ErrorReportClickListener:
     * FMK 0, Tournament 1, Guess Who 2, Most Voted 3, Versus 4.
     */
    public static final int KIND_FMK = 0;
    public static final int KIND_MOSTVOTED = 3;
    public static final int KIND_GUESSWHO = 2;
    public static final int KIND_VERSUS = 4;
    public static final int KIND_TOURNAMENT = 1;
}

/*
 * Handles a click by closing the given dialog and opening an email chooser filled with a fixed
 * address, a subject that names the screen and the error, and a fixed body. actionType picks which
 * activity class the stored activity is cast to and which screen label goes into the subject;
 * apart from that, the five branches run the same steps. messageId is turned into text only at
 * click time, using the activity's current resources. Any exception while building the intent or
 * starting the chooser is printed and dropped, so the only visible effect of a failure is the
 * closed dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityTournament;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

public final class ErrorReportClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 ActivityFckMarryKill, 1 ActivityTournament, 2 ActivityTriviaGuessWho,
     * 3 ActivityTriviaMostVoted, and any other value ActivityTriviaVersus.
     */
    public final int actionType;
    public final AppCompatActivity activity;
    public final AlertDialog dialog;
    /**
     * A string resource id. If it does not exist, getString throws inside the try and no email is
     * offered.
     */
    public final int messageId;

    public ErrorReportClickListener(AppCompatActivity activity, AlertDialog dialog, int messageId, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.dialog = dialog;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Dialog dialog = this.dialog;
        int messageId = this.messageId;
        AppCompatActivity activity = this.activity;

        // The cast runs before dismiss and outside the try. An activity that does not match
        // actionType therefore throws ClassCastException out of onClick and leaves the dialog
        // open.
        switch (actionType) {
            case 0:
                ActivityFckMarryKill fckMarryKill = (ActivityFckMarryKill) activity;
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // Each part goes through Uri.encode before joining, so spaces, "?" or "&" in a
                    // resource string cannot end the address or start a new query parameter. For
                    // example, a subject "Load & save" is sent as "Load%20%26%20save".
                    intent.setData(Uri.parse("mailto:" + Uri.encode(fckMarryKill.getResources().getString(R.string.error_email)) + "?subject=" +
                            Uri.encode(fckMarryKill.getResources().getString(R.string.error_subject, "ActivityFckMarryKill", fckMarryKill.getResources().getString(messageId))) + "&body=" +
                            Uri.encode(fckMarryKill.getResources().getString(R.string.error_body))));
                    // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme,
                    // and the chooser lists them under the email_service title instead of
                    // launching one directly.
                    fckMarryKill.startActivity(Intent.createChooser(intent, fckMarryKill.getResources().getString(R.string.email_service)));
                } catch (Exception e) {
                    // The exception is only printed, so the user sees no message and the dialog
                    // stays closed.
                    e.printStackTrace();
                }
                break;
            case 1:
                ActivityTournament tournament = (ActivityTournament) activity;
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + Uri.encode(tournament.getResources().getString(R.string.error_email)) + "?subject=" +
                            Uri.encode(tournament.getResources().getString(R.string.error_subject, "ActivityTournament", tournament.getResources().getString(messageId))) + "&body=" +
                            Uri.encode(tournament.getResources().getString(R.string.error_body))));
                    tournament.startActivity(Intent.createChooser(intent, tournament.getResources().getString(R.string.email_service)));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            case 2:
                ActivityTriviaGuessWho guessWho = (ActivityTriviaGuessWho) activity;
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // The subject label here is the literal "ActivityGuessWho", not the class
                    // name. These fixed labels are all that tell the screens apart in the subject.
                    intent.setData(Uri.parse("mailto:" + Uri.encode(guessWho.getResources().getString(R.string.error_email)) + "?subject=" + Uri.encode(guessWho.getResources().getString(R.string.error_subject, "ActivityGuessWho", guessWho.getResources().getString(messageId))) + "&body=" + Uri.encode(guessWho.getResources().getString(R.string.error_body))));
                    guessWho.startActivity(Intent.createChooser(intent, guessWho.getResources().getString(R.string.email_service)));
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
            case 3:
                ActivityTriviaMostVoted mostVoted = (ActivityTriviaMostVoted) activity;
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + Uri.encode(mostVoted.getResources().getString(R.string.error_email)) + "?subject=" + Uri.encode(mostVoted.getResources().getString(R.string.error_subject, "ActivityMostVoted", mostVoted.getResources().getString(messageId))) + "&body=" + Uri.encode(mostVoted.getResources().getString(R.string.error_body))));
                    mostVoted.startActivity(Intent.createChooser(intent, mostVoted.getResources().getString(R.string.email_service)));
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                break;
            default:
                ActivityTriviaVersus versus = (ActivityTriviaVersus) activity;
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + Uri.encode(versus.getResources().getString(R.string.error_email)) + "?subject=" + Uri.encode(versus.getResources().getString(R.string.error_subject, "ActivityVersus", versus.getResources().getString(messageId))) + "&body=" + Uri.encode(versus.getResources().getString(R.string.error_body))));
                    versus.startActivity(Intent.createChooser(intent, versus.getResources().getString(R.string.email_service)));
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                break;
        }
    }
}

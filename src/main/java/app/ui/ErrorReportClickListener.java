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

/**
 * Handles the report button of an error dialog. actionType picks the activity cast and the screen
 * name put in the subject: 0 ActivityFckMarryKill, 1 ActivityTournament, 2 ActivityGuessWho, 3
 * ActivityMostVoted, any other value ActivityVersus. A mismatched activity throws
 * ClassCastException on click.
 */
public final class ErrorReportClickListener implements View.OnClickListener {

    public final int actionType;
    public final AppCompatActivity activity;
    public final AlertDialog dialog;
    /**
     * String resource id of the error message, resolved into the subject next to the screen name.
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

        switch (actionType) {
            case 0:
                ActivityFckMarryKill activity0 = (ActivityFckMarryKill) activity;
                // The dialog is dismissed before the try, so it closes even when sending fails.
                dialog.dismiss();
                try {
                    // The mailto URI is built by hand. Each part goes through Uri.encode so
                    // spaces, '&' or '?' in the texts cannot break the query; "Load failed"
                    // becomes "Load%20failed".
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:" + Uri.encode(activity0.getResources().getString(R.string.error_email)) + "?subject=" +
                            Uri.encode(activity0.getResources().getString(R.string.error_subject, "ActivityFckMarryKill", activity0.getResources().getString(messageId))) + "&body=" +
                            Uri.encode(activity0.getResources().getString(R.string.error_body))));
                    // A chooser lets the user pick a mail app. Any exception, including an unknown
                    // messageId or no activity to handle the intent, is only printed, and the
                    // click then has no further effect.
                    activity0.startActivity(Intent.createChooser(intent, activity0.getResources().getString(R.string.email_service)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ActivityTournament activity6 = (ActivityTournament) activity;
                dialog.dismiss();
                try {
                    Intent intent3 = new Intent("android.intent.action.SENDTO");
                    intent3.setData(Uri.parse("mailto:" + Uri.encode(activity6.getResources().getString(R.string.error_email)) + "?subject=" +
                            Uri.encode(activity6.getResources().getString(R.string.error_subject, "ActivityTournament", activity6.getResources().getString(messageId))) + "&body=" +
                            Uri.encode(activity6.getResources().getString(R.string.error_body))));
                    activity6.startActivity(Intent.createChooser(intent3, activity6.getResources().getString(R.string.email_service)));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            case 2:
                ActivityTriviaGuessWho activity7 = (ActivityTriviaGuessWho) activity;
                dialog.dismiss();
                try {
                    Intent intent4 = new Intent("android.intent.action.SENDTO");
                    intent4.setData(Uri.parse("mailto:" + Uri.encode(activity7.getResources().getString(R.string.error_email)) + "?subject=" + Uri.encode(activity7.getResources().getString(R.string.error_subject, "ActivityGuessWho", activity7.getResources().getString(messageId))) + "&body=" + Uri.encode(activity7.getResources().getString(R.string.error_body))));
                    activity7.startActivity(Intent.createChooser(intent4, activity7.getResources().getString(R.string.email_service)));
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
            case 3:
                ActivityTriviaMostVoted activity8 = (ActivityTriviaMostVoted) activity;
                dialog.dismiss();
                try {
                    Intent intent5 = new Intent("android.intent.action.SENDTO");
                    intent5.setData(Uri.parse("mailto:" + Uri.encode(activity8.getResources().getString(R.string.error_email)) + "?subject=" + Uri.encode(activity8.getResources().getString(R.string.error_subject, "ActivityMostVoted", activity8.getResources().getString(messageId))) + "&body=" + Uri.encode(activity8.getResources().getString(R.string.error_body))));
                    activity8.startActivity(Intent.createChooser(intent5, activity8.getResources().getString(R.string.email_service)));
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                break;
            default:
                ActivityTriviaVersus activity9 = (ActivityTriviaVersus) activity;
                dialog.dismiss();
                try {
                    Intent intent6 = new Intent("android.intent.action.SENDTO");
                    intent6.setData(Uri.parse("mailto:" + Uri.encode(activity9.getResources().getString(R.string.error_email)) + "?subject=" + Uri.encode(activity9.getResources().getString(R.string.error_subject, "ActivityVersus", activity9.getResources().getString(messageId))) + "&body=" + Uri.encode(activity9.getResources().getString(R.string.error_body))));
                    activity9.startActivity(Intent.createChooser(intent6, activity9.getResources().getString(R.string.email_service)));
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                break;
        }
    }
}

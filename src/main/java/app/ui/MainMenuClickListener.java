/*
 * Handles four main-menu dialog buttons chosen by kind, and each one closes the dialog first. Kind
 * 1 opens the app's Play Store page, kind 2 shares a store link as plain text, and kind 0 drafts
 * an upload email. Any other kind opens ActivityRemoveAds.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityRemoveAds;

public final class MainMenuClickListener implements View.OnClickListener {
    public MainMenuClickListener(ActivityMain activity, final AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }
    public final int kind;
    public final ActivityMain activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(final View v) {

        if (this.kind != 1) {
            if (this.kind != 2) {
                // Reached for kinds outside 0, 1 and 2, so every unknown kind opens the remove-ads
                // screen.
                if (this.kind != 0) {

                    dialog.dismiss();

                    activity.startActivity(new Intent(activity, ActivityRemoveAds.class));

                } else {

                    dialog.dismiss();
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        // Each part goes through Uri.encode, so spaces and symbols in the string
                        // resources cannot break the mailto query.
                        intent.setData(Uri.parse("mailto:" + Uri.encode(activity.getResources().getString(R.string.upload_email)) + "?subject=" + Uri.encode(activity.getResources().getString(R.string.upload_subject)) + "&body=" + Uri.encode(activity.getResources().getString(R.string.upload_body))));
                        // A chooser is shown, and any exception while starting it is only printed
                        // to the stack trace.
                        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.upload_service)));
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {

                dialog.dismiss();

                try {
                    // The shared text is the share_text resource, a blank line, then the store URL
                    // built from this app's package name.
                    final String url = activity.getResources().getString(R.string.share_text) + "\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_title)));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            dialog.dismiss();

            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                        .setPackage("com.android.vending"));
            } catch (final Exception e) {
                e.printStackTrace();
                Log.e("ActivityMain", "Google Play: Google Play is not installed!");
                Toast.makeText(activity, activity.getResources().getString(R.string.google_play_not_installed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

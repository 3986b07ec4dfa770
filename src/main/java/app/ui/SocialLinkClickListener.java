/*
 * Dismisses a dialog and opens one of two social pages, chosen by the mode given at construction.
 * Each branch tries the service's own app first and falls back to the browser. The activity serves
 * only as the context that starts the intents.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTop10;

/**
 * Opens a social media page: mode 0 opens Facebook, any other mode opens Twitter.
 * Falls back to the web page when the native app cannot be started.
 */
public final class SocialLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityTop10 activity;
    public final AlertDialog dialog;

    public SocialLinkClickListener(ActivityTop10 activity, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Context context = this.activity;
        switch (mode) {
            case 0:
                int i2 = ActivityTop10.DEFAULT_INDEX;
                context.getClass();
                // The dialog is dismissed before either launch attempt, so it closes whichever way
                // the launch goes.
                dialog.dismiss();
                try {
                    // Setting the package restricts the intent to that one app. If the app is
                    // missing, startActivity throws ActivityNotFoundException, and the catch opens
                    // the web address with a plain view intent any browser can handle.
                    context.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("fb://page/100000000000000")).setPackage("com.facebook.katana"));
                } catch (Exception unused) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/ExampleGameApp")));
                }
                return;
            default:
                int i3 = ActivityTop10.DEFAULT_INDEX;
                context.getClass();
                dialog.dismiss();
                try {
                    // Same pattern as the other branch: the user-id deep link is tried first, and
                    // the web profile is the fallback.
                    context.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("twitter://user?user_id=1000000000000000000")).setPackage("com.twitter.android"));
                } catch (Exception unused2) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/ExampleGameApp")));
                }
                return;
        }
    }
}

/*
 * Turns taps on the About screen into outside links, with kind choosing the target. Kind 0 opens
 * the studio website as a plain view intent. Any other kind opens this app's own store listing,
 * building the details URL from getPackageName() and pinning the intent to the Play Store package.
 * Only the store branch guards against a missing handler.
 */
package app.fmk.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.Fragments.FragmentAbout;

/**
 * Lambda-free click listener for FragmentAbout.
 */
public final class AboutClickListener implements View.OnClickListener {

    public final FragmentAbout about;
    public final int kind;

    public AboutClickListener(FragmentAbout about, int kind) {
        this.kind = kind;
        this.about = about;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example")));
                break;
            default:
                try {
                    // Because setPackage limits the intent to the Play Store app, startActivity
                    // throws when that app is absent; the catch turns this into a log line and a
                    // short toast instead of a crash.
                    this.about.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id="
                            + this.about.activity.getPackageName())).setPackage("com.android.vending"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.e("FragmentAbout", "Google Play: Google Play is not installed!");
                    Toast.makeText(this.about.activity, this.about.getResources().getString(R.string.google_play_not_installed), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

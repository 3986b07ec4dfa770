/*
 * Handles three kinds of tap on the custom women screen, all through fields the fragment exposes.
 * Kind 0 starts a custom game, kind 1 starts adding photos, and any other kind opens the app's
 * system settings page. Starting a game needs at least ten stored names. Adding photos is
 * debounced through the fragment's lastClickTime and asks for storage read permission first only
 * on older Android versions.
 */
package app.fmk.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomWomen;

/**
 * Lambda-free click listener for FragmentFckMarryKillCustomWomen taps.
 */
public final class CustomWomenClickListener implements View.OnClickListener {

    public final FragmentFckMarryKillCustomWomen fragment;
    public final int kind;

    public CustomWomenClickListener(FragmentFckMarryKillCustomWomen fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Ten is the minimum pool: with 9 names the toast shows and nothing launches,
                // while with 10 the game starts.
                if (this.fragment.names.size() >= 10) {
                    // The loading overlay is shown before the activity launches. The
                    // GooglePlayServices extra carries the Play services check.
                    this.fragment.mainActivity.setLoadingVisible(true);
                    Intent intent = new Intent(this.fragment.activity, ActivityFckMarryKillCustom.class);
                    // The "Selection" extra tells ActivityFckMarryKillCustom which library to play
                    // from; the men screen sends "Men" here.
                    intent.putExtra("Selection", "Women").putExtra("GooglePlayServices", this.fragment.activity.googlePlayAvailable);
                    this.fragment.startActivity(intent);
                } else {
                    Toast.makeText(this.fragment.activity, "You need to add at least 10 photos to play.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // Ignore taps that come within a second of the last one.
                if (SystemClock.elapsedRealtime() - this.fragment.lastClickTime >= 1000L) {
                    // The stamp is a fresh elapsedRealtime reading. For example, after an accepted
                    // tap at 5000 ms, a tap at 5600 ms is dropped, and a tap at 6000 ms passes
                    // because the difference is exactly 1000.
                    this.fragment.lastClickTime = SystemClock.elapsedRealtime();
                    // Permission is requested only when it is missing and the device runs below
                    // API 29. From API 29 on, pickImages is called directly whatever the grant
                    // state; for example, API 28 without the grant launches the request, while API
                    // 30 goes straight to pickImages.
                    if (ContextCompat.checkSelfPermission(this.fragment.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        this.fragment.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else {
                        this.fragment.pickImages();
                    }
                }
                break;
            default:
                // The "package:" URI opens the system details page for this app specifically,
                // where its permissions can be changed.
                this.fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + this.fragment.activity.getPackageName())));
                break;
        }
    }
}

/*
 * Reacts to a broadcast with behavior chosen by kind; only kind 3 does anything, and it treats
 * target as an ActivityFavorites. It compares the broadcast's download id with the id the activity
 * stored and shows a toast only when they match, so completions of other downloads pass silently.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFavorites;

/**
 * Broadcast receiver shared by several screens; kind selects which screen's receiver this is.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public DownloadCompleteReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3: {
                // Favorites: reports the end of the photo download it enqueued last.
                ActivityFavorites activity = (ActivityFavorites) target;
                // -1 is the fallback when the extra is missing, so such a broadcast matches only
                // if downloadId is also -1.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (activity.downloadId == id) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.favorite_downloaded), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}

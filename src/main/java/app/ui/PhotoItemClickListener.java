/*
 * Opens the photo popup for one entry of a top-ten list, or tells the user there is no connection.
 * The adapter carries the shared state: a timestamp for debouncing, a ready flag that blocks a
 * second open while one is in progress, the cached favorite ids, the item array and the storage
 * path. A click first passes a 600 ms debounce and is then ignored while ready is true. Otherwise
 * it either configures and loads the popup, or shows a no-internet dialog and clears ready.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.PhotoPopup;

import network.NetworkUtils;

import java.util.ArrayList;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final Top10Adapter adapter;
    public final PhotoPopup photoPopup;
    /**
     * Index into adapter.items, used for the favorites key and the display name.
     */
    public final int itemIndex;
    /**
     * Zero-based photo number. The loaded file uses this value plus one, so photoIndex 0 loads the
     * storage path ending in 1.webp.
     */
    public final int photoIndex;

    public PhotoItemClickListener(Top10Adapter adapter, PhotoPopup photoPopup, int itemIndex, int photoIndex) {
        this.adapter = adapter;
        this.photoPopup = photoPopup;
        this.itemIndex = itemIndex;
        this.photoIndex = photoIndex;
    }

    @Override
    public final void onClick(View view) {
        PhotoPopup photoPopup = this.photoPopup;
        int photoIndex = this.photoIndex;
        Top10Adapter top10Adapter = this.adapter;
        top10Adapter.getClass();
        boolean isFavorite = false;
        // Ignore clicks that follow the previous one within 600 ms
        if (SystemClock.elapsedRealtime() - top10Adapter.timestamp >= 600) {
            // The timestamp is refreshed before the ready check, so even a click dropped because a
            // popup is already opening restarts the 600 ms window.
            top10Adapter.timestamp = SystemClock.elapsedRealtime();
            if (!top10Adapter.ready) {
                Activity activity = top10Adapter.activity;
                if (NetworkUtils.isConnected(activity)) {
                    try {
                        // Set before any popup work so that a click arriving during loading is
                        // ignored. This method clears it again only on an exception or when
                        // offline.
                        top10Adapter.ready = true;
                        // The activity must be a MaximizeClickListener, or the cast throws, the
                        // catch resets ready, and the click is dropped.
                        photoPopup.setListenerMaximizeClick((MaximizeClickListener) activity);
                        photoPopup.setListenerLockClick(top10Adapter);
                        // Ids are matched as strings, so the numeric item id goes through
                        // String.valueOf before contains. The same string becomes the popup's
                        // favorites position.
                        ArrayList favoriteIds = top10Adapter.cachedIds;
                        if (favoriteIds.size() > 0) {
                            if (favoriteIds.contains(String.valueOf(top10Adapter.items[this.itemIndex].id))) {
                                isFavorite = true;
                            }
                        }
                        photoPopup.setPhotoFavorite(isFavorite);
                        photoPopup.setSelection(top10Adapter.prefsKey);
                        photoPopup.setFavoritesPosition(String.valueOf(top10Adapter.items[this.itemIndex].id));
                        photoPopup.setFavoritesName(top10Adapter.items[this.itemIndex].name);
                        photoPopup.setListFavoritesPositions(favoriteIds);
                        // All popup settings are applied first, and the photo load is started
                        // last.
                        photoPopup.loadPhoto(top10Adapter.storage.a(top10Adapter.storagePath + (photoIndex + 1) + ".webp"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        top10Adapter.ready = false;
                    }
                } else {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
                        Button closeButton = inflate.findViewById(R.id.buttonClose);
                        Button retryButton = inflate.findViewById(R.id.buttonRetry);
                        // With the retry button gone, the close button spans the full width with no
                        // margins.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, 0);
                        closeButton.setLayoutParams(layoutParams);
                        retryButton.setVisibility(View.GONE);
                        builder.setView(inflate);
                        AlertDialog create = builder.create();
                        // With a single inset value, the transparent background leaves a margin of
                        // the _10sdp dimension on every side of the dialog.
                        InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), (int) activity.getResources().getDimension(R.dimen._10sdp));
                        if (create.getWindow() != null) {
                            create.getWindow().setBackgroundDrawable(insetDrawable);
                        }
                        create.show();
                        closeButton.setOnClickListener(new DismissDialogListener(create, 12));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
                    }
                    // An offline click never holds ready, so the next click after the debounce
                    // checks the connection again.
                    top10Adapter.ready = false;
                }
            }
        }
    }
}

/*
 * Fills a RecyclerView with one row per PlayerEntry, showing rank, name, id and vote count, and a
 * button that opens the player's photo in a popup. The constructor picks a Firebase Storage folder
 * from the preferences key and loads a list of stored ids saved as a JSON string array under that
 * key. Row 1 gets wider margins and a different accent colour.
 */
package app.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.PhotoPopup;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import model.PlayerEntry;
import preferences.PreferencesHelper;
import json.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class Top10Adapter extends RecyclerView.Adapter implements LockClickListener {

    public final Activity activity;
    public final String prefsKey;
    /**
     * Set once from prefsKey. Any key containing "females" gives "Females/Photos/", and every
     * other key gives "Males/Photos/".
     */
    public final String storagePath;
    public final PlayerEntry[] items;
    public final StorageReference storage;
    /**
     * Holds the ids decoded from preferences. It stays empty when nothing is stored under
     * prefsKey.
     */
    public final ArrayList cachedIds;
    public boolean ready = false;
    public long timestamp = 0;

    public Top10Adapter(FragmentActivity activity, PlayerEntry[] items, String prefsKey) {
        this.activity = activity;
        this.items = items;
        this.prefsKey = prefsKey;

        cachedIds = new ArrayList();
        storage = FirebaseStorage.getInstance().getReference();

        if (prefsKey.contains("females")) {
            storagePath = "Females/Photos/";
        }
        else {
            storagePath = "Males/Photos/";
        }

        String encoded = PreferencesHelper.getPreferences(activity).getString(prefsKey, null);
        if (encoded != null) {
            // The stored value is parsed as a String array and every element is appended in order,
            // duplicates included.
            String[] arr = (String[]) JsonUtils.fromJson(String[].class, encoded);
            cachedIds.addAll(Arrays.asList(arr));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_layout_top10, parent, false);

        return new Top10ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Top10ViewHolder top10ViewHolder = (Top10ViewHolder) holder;
        // The texts below are appended to the row's labels and row 1 is restyled, so a row view
        // is never reused for another position.
        top10ViewHolder.setIsRecyclable(false);

        // Rank is shown one-based, so position 0 is printed with the dot format as rank 1.
        top10ViewHolder.number.setText(activity.getResources().getString(R.string.dot, position + 1));

        String nameText = items[position].name;
        top10ViewHolder.itemName.setText(nameText);

        String idText = String.valueOf(items[position].id);
        top10ViewHolder.itemNumber.append(idText);

        // Votes use the default locale's grouping with a leading space. For example, 12345 prints
        // as " 12,345" in an English locale.
        String votesText = " " + String.format(Locale.getDefault(),"%,d", items[position].votes);
        top10ViewHolder.votesNumber.append(votesText);

        // For open photo popup
        int door = items[position].id - 1;

        // A new popup is made for each bind and belongs to that row's listener. It closes when its
        // photo is tapped.
        PhotoPopup photoPopup = new PhotoPopup(activity);
        photoPopup.setBackgroundColor(activity.getResources().getColor(R.color.open_photo));
        photoPopup.setPhotoOnClickClose(true);


        if (top10ViewHolder.maximizeButton != null) {
            // The listener gets the row position and door, which is the id minus one. For example,
            // id 7 gives 6.
            top10ViewHolder.maximizeButton.setOnClickListener(new PhotoItemClickListener(this, photoPopup, position, door));
        }

        if (position == 0) {

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) top10ViewHolder.card.getLayoutParams();
            // Left, top and right margins are _12sdp and the bottom is _8sdp, applied only to the
            // top row.
            params.setMargins(    (int) activity.getResources().getDimension(R.dimen._12sdp),
                    (int) activity.getResources().getDimension(R.dimen._12sdp),
                    (int) activity.getResources().getDimension(R.dimen._12sdp),
                    (int) activity.getResources().getDimension(R.dimen._8sdp));
            top10ViewHolder.card.setLayoutParams(params);

            int color = activity.getResources().getColor(R.color.other_buttons);
            top10ViewHolder.number.setTextColor(color);

            // SRC_IN keeps the icon's shape and replaces its colour with this fixed ARGB value.
            top10ViewHolder.maximizeButton.setColorFilter(0xFFDB5275, PorterDuff.Mode.SRC_IN);

        }

    }

    @Override
    public final int getItemCount() {
        // One row per array element. The list never grows or shrinks after construction.
        return items.length;
    }

}

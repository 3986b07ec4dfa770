/*
 * Displays one gallery of .webp images stored in the app's files directory: the adapter's fixed
 * type decides, for every call, which fragment cast, holder class, file prefix and listener codes
 * are used. onCreateViewHolder inflates one shared item layout with the fragment's activity as
 * context. onBindViewHolder turns a list entry into a file path, decodes the file and attaches tap
 * and long-press handlers. Item count and ids come straight from fileNames, so the rows change
 * only when that list changes and the adapter is notified; positionRecyclerView then scrolls to
 * the newest row.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomMen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomWomen;

import java.io.File;
import java.util.List;

/**
 * Serves both custom galleries. Type 0 expects the men fragment and MenImageViewHolder; any other type
 * expects the women fragment and WomenImageViewHolder. fileNames holds bare names: "a1" becomes
 * <filesDir>/custom_men_a1.webp or <filesDir>/custom_women_a1.webp.
 */
public final class CustomImageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Fixed for the adapter's life; a fragment or holder of the other kind makes the casts below
     * throw ClassCastException.
     */
    public final int type;
    public final Fragment fragment;
    /**
     * Raw list read by index and cast to String on each bind, so every entry must be a String. The
     * constructor keeps the reference without copying, so later changes to the list show up on the
     * next bind.
     */
    public final List fileNames;

    public CustomImageAdapter(Fragment fragment, List fileNames, int type) {
        this.type = type;
        this.fragment = fragment;
        this.fileNames = fileNames;
    }

    /**
     * The entry is read at the holder's binding adapter position; an index outside fileNames
     * throws IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = this.fragment;
        List fileNames = this.fileNames;
        switch (type) {
            case 0:
                MenImageViewHolder menHolder = (MenImageViewHolder) holder;
                StringBuilder menStringBuilder = new StringBuilder();
                menStringBuilder.append(((FragmentFckMarryKillCustomMen) fragment).activity.getFilesDir());
                menStringBuilder.append("/custom_men_");
                String menName = (String) fileNames.get(menHolder.getBindingAdapterPosition());
                menStringBuilder.append(menName);
                menStringBuilder.append(".webp");
                File menFile = new File(menStringBuilder.toString());
                // If the file is missing the image is cleared, so a recycled holder shows no
                // earlier item's bitmap; its listeners act on the holder's current position.
                if (menFile.exists()) {
                    // Decoding runs on the calling thread at full size on every bind. A file that
                    // exists but cannot be decoded gives a null bitmap, which shows an empty
                    // image.
                    Bitmap menBitmap = BitmapFactory.decodeFile(menFile.getAbsolutePath());
                    ImageView menImageView = menHolder.imageView;
                    menImageView.setImageBitmap(menBitmap);
                    // Men rows pass long-press code 0 and click code 4, while women rows pass 1
                    // and 5; each listener also gets this adapter and the holder.
                    menImageView.setOnLongClickListener(new CustomImageLongClickListener(this, menHolder, 0));
                    menImageView.setOnClickListener(new ClickDispatcher(4, this, menHolder));
                } else {
                    menHolder.imageView.setImageDrawable(null);
                }
                break;
            default:
                WomenImageViewHolder womenHolder = (WomenImageViewHolder) holder;
                StringBuilder womenStringBuilder = new StringBuilder();
                womenStringBuilder.append(((FragmentFckMarryKillCustomWomen) fragment).activity.getFilesDir());
                womenStringBuilder.append("/custom_women_");
                String womenName = (String) fileNames.get(womenHolder.getBindingAdapterPosition());
                womenStringBuilder.append(womenName);
                womenStringBuilder.append(".webp");
                File womenFile = new File(womenStringBuilder.toString());
                if (womenFile.exists()) {
                    Bitmap womenBitmap = BitmapFactory.decodeFile(womenFile.getAbsolutePath());
                    ImageView womenImageView = womenHolder.imageView;
                    womenImageView.setImageBitmap(womenBitmap);
                    womenImageView.setOnLongClickListener(new CustomImageLongClickListener(this, womenHolder, 1));
                    womenImageView.setOnClickListener(new ClickDispatcher(5, this, womenHolder));
                } else {
                    womenHolder.imageView.setImageDrawable(null);
                }
                break;
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the adapter's type alone picks the holder class, so one adapter
        // never mixes men and women holders. Inflating with attachToRoot false leaves adding the
        // view to the RecyclerView.
        switch (type) {
            case 0:
                View menView = LayoutInflater.from(((FragmentFckMarryKillCustomMen) fragment).activity)
                        .inflate(R.layout.item_layout_fck_marry_kill_custom, parent, false);
                return new MenImageViewHolder(menView);
            default:
                View womenView = LayoutInflater.from(((FragmentFckMarryKillCustomWomen) fragment).activity)
                        .inflate(R.layout.item_layout_fck_marry_kill_custom, parent, false);
                return new WomenImageViewHolder(womenView);
        }
    }

    // Brings the last row, the one just filled, into view.
    public void positionRecyclerView() {
        ((RecyclerView) fragment.requireView().findViewById(R.id.recyclerView)).scrollToPosition(getItemCount() - 1);
    }

    /**
     * Both branches return the position itself, so an id follows the slot rather than the file
     * name in it.
     */
    @Override
    public long getItemId(int position) {
        switch (type) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    /**
     * Both branches give fileNames.size(); an empty list gives zero rows.
     */
    @Override
    public int getItemCount() {
        switch (type) {
            case 0:
                return fileNames.size();
            default:
                return fileNames.size();
        }
    }
}

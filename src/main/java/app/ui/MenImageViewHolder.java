/*
 * Wraps one RecyclerView item view and keeps its R.id.imageView child, which is null if the layout
 * lacks that id. CustomImageLongClickListener's type-0 branch casts its holder to this class.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;

public final class MenImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    /**
     * Looks up the image view once per holder, not on every bind.
     */
    public MenImageViewHolder(final View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
    }
}

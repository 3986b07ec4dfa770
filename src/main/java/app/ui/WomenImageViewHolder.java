/*
 * RecyclerView item holder whose only state is the item view's ImageView, kept in a public final
 * field for the adapter to fill.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;

public final class WomenImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    /**
     * The image view is looked up once, when the holder is created.
     */
    public WomenImageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.imageView);
    }
}

/*
 * Holds the views of one top-ten list row, looked up once when the holder is created so that
 * binding a row does not search the layout again. Each field is found by its resource id in the
 * row view passed to the constructor, and is null if that view lacks the id.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.LorvoTia.FMK.R;

public final class Top10ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView number;
    public final TextView itemName;
    public final TextView itemNumber;
    public final TextView votesNumber;
    public final ImageView maximizeButton;

    /**
     * The view must come from a layout whose ids match these casts: a CardView, four TextViews and
     * an ImageView.
     */
    public Top10ViewHolder(View view) {
        super(view);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayoutTop10);
        this.card = (CardView) view.findViewById(R.id.cardViewTop10);
        this.number = (TextView) view.findViewById(R.id.textViewTop10Number);
        this.itemName = (TextView) view.findViewById(R.id.textViewTop10ItemName);
        this.itemNumber = (TextView) view.findViewById(R.id.textViewTop10ItemNumber);
        this.votesNumber = (TextView) view.findViewById(R.id.textViewTop10VotesNumber);
        this.maximizeButton = (ImageView) view.findViewById(R.id.imageViewTop10Maximize);
    }
}

/*
 * Records the chosen gender on the fragment and restyles the two gender images so that one looks
 * selected. Each click writes fragment.selection and calls the fragment's stroke helpers on the
 * two stored images.
 */
package listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.LorvoTia.FckMarryKill.Fragments.FragmentTournament;

/**
 * Click listener for the two tournament gender images: kind 0 selects Females, any other kind
 * Males. The clicked image gets the themed stroke and full colour, the other one a transparent
 * stroke and grayscale. The size buttons are passed along but keep their state.
 */
public final class GenderClickListener implements View.OnClickListener {

    public final FragmentTournament fragment;
    public final ImageView clicked;
    public final ImageView other;
    public final int kind;

    public GenderClickListener(FragmentTournament fragment, Button button16, Button button32, Button button64, ImageView clicked, ImageView other, int kind) {
        this.fragment = fragment;
        this.clicked = clicked;
        this.other = other;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        fragment.selection = kind == 0 ? "Females" : "Males";
        // The styling depends only on which image was clicked. Tapping the same image again
        // repeats it and leaves the look unchanged.
        fragment.setThemedStroke(clicked);
        clicked.clearColorFilter();
        fragment.setTransparentStroke(other);
        FragmentTournament.makeGrayscale(other);
    }
}

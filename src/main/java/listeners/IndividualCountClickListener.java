/*
 * Stores the chosen tournament size on the fragment and restyles the three size buttons so only
 * the clicked one shows the themed stroke.
 */
package listeners;

import android.view.View;
import android.widget.Button;

import com.LorvoTia.FckMarryKill.Fragments.FragmentTournament;

/**
 * Click listener for the tournament size buttons: index 0, 1 or 2 selects 16, 32 or 64. The
 * clicked button gets the themed stroke, the other two a transparent one.
 */
public final class IndividualCountClickListener implements View.OnClickListener {

    public final FragmentTournament fragment;
    public final Button clicked;
    public final Button other1;
    public final Button other2;
    public final int index;

    public IndividualCountClickListener(FragmentTournament fragment, Button clicked, Button other1, Button other2, int index) {
        this.fragment = fragment;
        this.clicked = clicked;
        this.other1 = other1;
        this.other2 = other2;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Shifting 16 left by index doubles it at each step: 0 gives 16, 1 gives 32 and 2 gives
        // 64. An index of 3 would give 128, so only indexes 0 to 2 match the buttons.
        fragment.individualCount = 16 << index;
        fragment.setThemedStroke(clicked);
        fragment.setTransparentStroke(other1);
        fragment.setTransparentStroke(other2);
    }
}

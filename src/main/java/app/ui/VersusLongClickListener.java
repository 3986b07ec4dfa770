/*
 * Opens the zoom view for one of the two Versus photos on a long press: kind 0 for the left photo,
 * and any other value for the right one.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

/**
 * Long-touch zoom listener for the VERSUS image views.
 */
public final class VersusLongClickListener implements View.OnLongClickListener {
    public final ActivityTriviaVersus versus;
    public final int kind;

    public VersusLongClickListener(ActivityTriviaVersus activity, int kind) {
        this.versus = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                // Either side can be zoomed only after both photos have loaded.
                if (versus.firstLoaded && versus.secondLoaded) {
                    versus.showImageZoom((ImageView) versus.binding.photo1, versus.left);
                }
                break;
            default:
                if (versus.secondLoaded && versus.firstLoaded) {
                    versus.showImageZoom((ImageView) versus.binding.photo2, versus.right);
                }
                break;
        }
        // Returns true in every case, so the long press is consumed even when no zoom opens.
        return true;
    }
}

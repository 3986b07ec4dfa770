/*
 * Click handler for the tournament photo popup. Kind 0 triggers the activity's back action, and
 * any other kind toggles the popup's favorite state.
 */
package app.ui;

import android.view.View;

import com.LorvoTia.FckMarryKill.PhotoPopupTournament;

public final class TournamentPopupClickListener implements View.OnClickListener {
    public TournamentPopupClickListener(PhotoPopupTournament popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    public final int kind;
    public final PhotoPopupTournament popup;

    @Override
    public final void onClick(View v) {

        if (this.kind != 0) {
            PhotoPopupTournament.toggleFavorite(this.popup);
        } else {

            popup.activity.onBackPressed();

        }
    }
}

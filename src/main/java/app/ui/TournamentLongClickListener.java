/*
 * Opens a full photo popup on long press of the first photo (code 0) or the second photo (any
 * other code), but only once the activity reports photos both loaded and ready.
 */
package app.ui;

import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTournament;

public final class TournamentLongClickListener implements View.OnLongClickListener {

    public final ActivityTournament tournament;
    public final int index;

    public TournamentLongClickListener(ActivityTournament tournament, int index) {
        this.index = index;
        this.tournament = tournament;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0:
                // Both flags must be true. Otherwise the long press is swallowed without showing
                // anything.
                if (tournament.photosLoaded && tournament.photosReady) {
                    tournament.showPhotoPopup(tournament.binding.firstPhoto, tournament.firstPhotoIndex);
                }
                // Returning true marks the long press as handled even when no popup opened.
                return true;
            default:
                if (tournament.photosLoaded && tournament.photosReady) {
                    tournament.showPhotoPopup(tournament.binding.secondPhoto, tournament.secondPhotoIndex);
                }
                return true;
        }
    }
}

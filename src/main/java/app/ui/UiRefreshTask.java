package app.ui;

import android.util.Log;
import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityTournament;

import auth.AuthRetryHelper;
import jp.wasabeef.blurry.Blurry;

/**
 * Posted for {@link TournamentImageTarget}: code 0 shows both photos with blurred
 * backgrounds and their names, any other code restarts loading unless the activity is finishing.
 */
public final class UiRefreshTask implements Runnable {

    public final TournamentImageTarget owner;
    public final int code;

    public UiRefreshTask(TournamentImageTarget owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0: {
                // Both photo bitmaps and both names must already be set on the activity before
                // code 0 is posted.
                ActivityTournament tournament = owner.tournament;
                // First one
                tournament.binding.statusFirst.setVisibility(View.GONE);
                // Both sides use the same blur, radius 25 and sampling 3. Changing one side alone
                // makes the two backgrounds differ.
                // The blurred copy goes into the background view, while the unblurred bitmap is
                // set on the photo view.
                Blurry.with(tournament).radius(25).sampling(3).from(tournament.photoBitmap1).into(tournament.binding.imageViewBackgroundPhoto1);
                tournament.binding.firstPhoto.setImageBitmap(tournament.photoBitmap1);
                tournament.binding.name1.setText(tournament.leftName);
                tournament.binding.name1.setVisibility(View.VISIBLE);
                tournament.binding.statusSecond.setVisibility(View.GONE);

                // Second one
                Blurry.with(tournament).radius(25).sampling(3).from(tournament.photoBitmap2).into(tournament.binding.imageViewBackgroundPhoto2);
                tournament.binding.secondPhoto.setImageBitmap(tournament.photoBitmap2);
                tournament.binding.name2.setText(tournament.rightName);
                tournament.binding.name2.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                ActivityTournament tournament = owner.tournament;

                // A finishing activity is not reloaded. A failure to start the helper is only
                // printed, and the refresh log line is written either way.
                if (!tournament.isFinishing()) {
                    try {
                        new AuthRetryHelper(tournament, tournament, tournament.selection).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("ActivityTournament", "Load failed: Refreshing");
                }
                break;
            }
        }
    }
}

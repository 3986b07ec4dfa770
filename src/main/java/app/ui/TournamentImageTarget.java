/*
 * Glide target that receives one tournament photo for either the left or the right background
 * ImageView, and records its bitmap, slot and name on ActivityTournament. Two targets cooperate
 * through the activity's photosLoaded and photosReady flags. Once both are set, the arriving
 * target posts the UI refresh, sets the round title, picks the next pair's bracket positions and
 * preloads their images. Failures go through the activity's refreshing flag and retryCount: up to
 * three retries, 400 ms apart, and then the server error dialog. A completed pair resets
 * retryCount.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTournament;

public final class TournamentImageTarget extends CustomTarget<Drawable> {

    public final ActivityTournament tournament;
    /**
     * Index into photoNames, stored as firstPhotoIndex or secondPhotoIndex depending on which view
     * this target feeds.
     */
    public final int slot;
    public final ImageView imageView;

    public TournamentImageTarget(final ActivityTournament activity, final ImageView imageView, final int slot) {
        this.tournament = activity;
        this.imageView = imageView;
        this.slot = slot;
    }

    @Override
    public final void onLoadFailed(final Drawable drawable) {
        final ActivityTournament activity = this.tournament;
        // While refreshing is set, any further failure, such as the other target of the same pair
        // failing too, is ignored and neither counts nor schedules anything.
        if (!activity.refreshing) {
            activity.refreshing = true;
            // Pre-increment: counts 1, 2 and 3 post UiRefreshTask kind 1 after 400 ms, and the
            // fourth consecutive failure shows the dialog tagged "refresh".
            if (++activity.retryCount < 4) {
                activity.adHandler.postDelayed(new UiRefreshTask(this, 1), 400L);
            } else {
                activity.showErrorDialog(
                    R.string.error_dialog_title_problem_server,
                    R.string.error_dialog_text_problem_server,
                    "refresh"
                );
            }
        }
    }

    @Override
    public final void onResourceReady(final Drawable object, final Transition<? super Drawable> transition) {
        final Drawable drawable = object;
        final Handler uiHandler;
        final int matchCount;
        final ActivityTournament activity = this.tournament;
        // Views are matched by reference, so a target whose view is neither background records no
        // bitmap, index or name.
        if (this.imageView == activity.binding.imageViewBackgroundPhoto1) {
            // The cast requires the delivered Drawable to be a BitmapDrawable, and any other type
            // throws ClassCastException here.
            activity.photoBitmap1 = ((BitmapDrawable) drawable).getBitmap();
            activity.photosLoaded = true;
            activity.firstPhotoIndex = slot;
            activity.leftName = activity.photoNames.get(slot);
        }
        if (this.imageView == activity.binding.imageViewBackgroundPhoto2) {
            activity.photoBitmap2 = ((BitmapDrawable) drawable).getBitmap();
            activity.secondPhotoIndex = slot;
            activity.photosReady = true;
            activity.rightName = activity.photoNames.get(slot);
        }
        // Whichever photo arrives second runs this setup. Neither flag is cleared in this method,
        // so any later arrival runs it again.
        if (activity.photosLoaded && activity.photosReady) {
            uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new UiRefreshTask(this, 0));
            // The general rounds title is set first and then replaced for the last stages:
            // matchCount 2 gives semifinals and matchCount 1 gives finals, each formatted with
            // roundNumber and matchCount.
            activity.setTitle(
                activity
                    .getResources()
                    .getString(R.string.tournament_rounds, activity.roundNumber, activity.matchCount)
            );
            matchCount = activity.matchCount;
            if (matchCount == 2) {
                activity.setTitle(
                    activity
                        .getResources()
                        .getString(R.string.tournament_semifinals, activity.roundNumber, activity.matchCount)
                );
            }
            if (matchCount == 1) {
                activity.setTitle(
                    activity.getResources().getString(R.string.tournament_finals, activity.roundNumber, activity.matchCount)
                );
            }
            // bracketPositions is read in pairs. With roundNumber 2 below matchCount 4 the next
            // pair is indices 4 and 5. Once roundNumber reaches matchCount, the current round's
            // pair is used, for example roundNumber 4 gives 6 and 7.
            if (activity.roundNumber < matchCount) {
                activity.currentPosition1 = activity.bracketPositions.get((activity.roundNumber + 1) * 2 - 2);
                activity.currentPosition2 = activity.bracketPositions.get((activity.roundNumber + 1) * 2 - 1);
            } else {
                activity.currentPosition1 = activity.bracketPositions.get((activity.roundNumber) * 2 - 2);
                activity.currentPosition2 = activity.bracketPositions.get((activity.roundNumber) * 2 - 1);
            }
            activity.selecting = false;
            activity.retryCount = 0;
            // The next pair is preloaded into Glide ahead of use. File names are 1-based, so
            // position 0 loads photoPath + "1.webp".
            Glide
                .with(activity)
                .load(activity.storage.a(activity.photoPath + (activity.currentPosition1 + 1) + ".webp"))
                .preload();
            Glide
                .with(activity)
                .load(activity.storage.a(activity.photoPath + (activity.currentPosition2 + 1) + ".webp"))
                .preload();
            activity.photoHandler.removeMessages(0);
            activity.selecting = false;
        }
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }
}

/*
 * Handles a long press on one of the custom game's photos, deciding from the activity's state what
 * the press does. The checks run in order. The inputEnabled flag swallows the press, a finished
 * vote advances the round, and the one-second debounce on the activity's lastClickTime rejects
 * quick repeats. Only after that are the maximize areas hidden and the popup shown with the
 * pressed view's current drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.LorvoTia.FckMarryKill.PhotoPopupLocal;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * A long press on a photo shows its drawable in the popup, unless the press is blocked, the vote
 * is already done, or the press comes too soon.
 */
public final class CustomPhotoLongClickListener implements View.OnLongClickListener {

    public final ActivityFckMarryKillCustom activity;
    public final PhotoPopupLocal popup;
    public final ImageView imageView;

    public CustomPhotoLongClickListener(ActivityFckMarryKillCustom activity, PhotoPopupLocal popup, PhotoView imageView) {
        this.activity = activity;
        this.popup = popup;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        // While activity.inputEnabled is true, the press is consumed and nothing else happens.
        if (activity.inputEnabled) {
            return true;
        }

        // After a vote, a long press moves to the next round instead of opening the popup.
        if (activity.hasVoted) {
            // nextRound runs before the debounce check, so repeated long presses after a vote each
            // advance without waiting a second and without updating lastClickTime.
            activity.nextRound();
            return true;
        }

        // Ignore long clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000L) {
            // Returning false leaves this press unconsumed.
            return false;
        }

        // Only presses that pass the check update the time, so rejected presses do not extend the
        // one-second window.
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // Hide the three areas before showing the popup
        if (activity.binding.maximizePhoto1.getVisibility() == View.VISIBLE
                && activity.binding.maximizePhoto2.getVisibility() == View.VISIBLE
                && activity.binding.maximizePhoto3.getVisibility() == View.VISIBLE) {
            // The areas are hidden only when all three are visible. If any one is already hidden,
            // none of them is changed.
            activity.binding.maximizePhoto1.setVisibility(View.INVISIBLE);
            activity.binding.maximizePhoto2.setVisibility(View.INVISIBLE);
            activity.binding.maximizePhoto3.setVisibility(View.INVISIBLE);
        }

        // The drawable is read at press time, so the popup gets whatever the view shows now. A
        // null drawable is passed on as is.
        final Drawable drawable = imageView.getDrawable();
        popup.setImage(drawable);
        popup.show();

        // Returning true consumes the long press, so no ordinary click is delivered when the
        // finger lifts.
        return true;
    }
}

/*
 * Decides what a long press on one of the three game photos does, based on the activity's locked,
 * resultsShown and photo-loaded flags. While a round is live, it applies the one-second debounce
 * on the activity's lastClickTime and hides the maximize overlays. It then fills the PhotoPopup
 * with the favorite state, preference key, id, name and favorites list of the photo at index, and
 * shows it. After results are shown, the press calls refreshPhotos instead.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.PhotoPopup;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Long-press counterpart of PhotoClickListener. It opens the photo popup, or refreshes the photos
 * once results are shown.
 */
public final class FckMarryKillPhotoLongClickListener implements View.OnLongClickListener {
    public final ActivityFckMarryKill activity;
    public final PhotoPopup photoPopup;
    /**
     * Selects this photo's entry in the activity's ids and names lists. It must be below their
     * sizes, or get throws IndexOutOfBoundsException.
     */
    public final int index;
    public final ImageView imageView;

    public FckMarryKillPhotoLongClickListener(ActivityFckMarryKill activityFckMarryKill, PhotoPopup photoPopup, int i, PhotoView imageView) {
        this.activity = activityFckMarryKill;
        this.photoPopup = photoPopup;
        this.index = i;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        ActivityFckMarryKill activityFckMarryKill = this.activity;
        // Every branch consumes the long press except the one-second debounce, which returns
        // false.
        if (!activityFckMarryKill.locked) {
            if (!activityFckMarryKill.resultsShown) {
                // Until all three photos have loaded, the long press is consumed without doing
                // anything.
                if (!activityFckMarryKill.photo1Loaded || !activityFckMarryKill.photo2Loaded || !activityFckMarryKill.photo3Loaded) {
                    return true;
                }
                // A long click within a second of the previous one is not consumed
                if (SystemClock.elapsedRealtime() - activityFckMarryKill.lastClickTime < 1000) {
                    return false;
                }
                // Only a press that passes the check stores the time. For example, with presses at
                // 5,000 and 5,400 ms, the second is rejected and 5,000 stays stored, so a third
                // press at 6,000 is accepted.
                activityFckMarryKill.lastClickTime = SystemClock.elapsedRealtime();
                // The overlays are hidden together, and only when all three are
                // showing.
                if (activityFckMarryKill.views.imageViewMaximizePhoto1.getVisibility() == View.VISIBLE && activityFckMarryKill.views.imageViewMaximizePhoto2.getVisibility() == View.VISIBLE && activityFckMarryKill.views.imageViewMaximizePhoto3.getVisibility() == View.VISIBLE) {
                    activityFckMarryKill.views.imageViewMaximizePhoto1.setVisibility(View.GONE);
                    activityFckMarryKill.views.imageViewMaximizePhoto2.setVisibility(View.GONE);
                    activityFckMarryKill.views.imageViewMaximizePhoto3.setVisibility(View.GONE);
                }
                boolean isFavorite = false;
                // The id is compared in its String form, so favorites must hold ids as strings for
                // a match. An empty list skips the lookup and leaves isFavorite false.
                if (activityFckMarryKill.favorites.size() > 0) {
                    if (activityFckMarryKill.favorites.contains(String.valueOf(activityFckMarryKill.ids.get(this.index)))) {
                        isFavorite = true;
                    }
                }
                PhotoPopup photoPopup = this.photoPopup;
                photoPopup.setPhotoFavorite(isFavorite);
                // The key comes from the selection, e.g. "Females" gives "favorites_females".
                photoPopup.setSelection("favorites_" + activityFckMarryKill.selection.toLowerCase());
                // The popup gets the id in the same String form used for the favorite check above.
                photoPopup.setFavoritesPosition(String.valueOf(activityFckMarryKill.ids.get(this.index)));
                photoPopup.setFavoritesName(activityFckMarryKill.names.get(this.index));
                // The activity's own list object is passed; no copy is made here.
                photoPopup.setListFavoritesPositions(activityFckMarryKill.favorites);
                // The popup reuses the drawable already shown rather than loading the photo again.
                photoPopup.setPhotoDrawable(this.imageView.getDrawable());
                photoPopup.showPopup();
                return true;
            }
            // Once results are shown, a long press refreshes the photos instead.
            activityFckMarryKill.refreshPhotos();
            return true;
        }
        // While locked, the press is still consumed, so no ordinary click fires when the finger
        // lifts.
        return true;
    }
}

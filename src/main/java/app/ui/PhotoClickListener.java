/*
 * Opens a popup for one photo, or reloads the photos once results are on screen, using state kept
 * on the activity. Each listener is bound to one index into the activity's ids and names lists,
 * and to the image view whose drawable the popup shows. While the activity is locked, a tap does
 * nothing. Before results are shown, a tap is debounced and gated on the three loaded flags. It
 * then fills the popup through its setters and calls showPopup only after every setter has run.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.PhotoPopup;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoClickListener implements View.OnClickListener {
    /**
     * Holds all the state read and written on a click: the lock and results flags, the load flags,
     * the last click time, and the favorites, ids and names lists.
     */
    public final ActivityFckMarryKill activity;
    public final PhotoPopup photoPopup;
    /**
     * Position of this photo in activity.ids and activity.names, used for both the favorites key
     * and the display name.
     */
    public final int index;
    public final ImageView imageView;

    public PhotoClickListener(ActivityFckMarryKill activityFckMarryKill, PhotoPopup photoPopup, int index, PhotoView imageView) {
        this.activity = activityFckMarryKill;
        this.photoPopup = photoPopup;
        this.index = index;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        ActivityFckMarryKill activity = this.activity;
        if (!activity.locked) {
            // Before results are shown, a click opens the popup only once all three photos have
            // loaded.
            if (!activity.resultsShown) {
                // Ignore clicks that follow the previous one within a second
                if (!activity.photo1Loaded || !activity.photo2Loaded || !activity.photo3Loaded || SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
                    return;
                }
                // The time is stored only when a click passes both checks, so rejected clicks do
                // not extend the window. For example, taps at 0 ms and 700 ms open the popup once,
                // and a tap at 1200 ms opens it again.
                activity.lastClickTime = SystemClock.elapsedRealtime();
                // The overlays are hidden together, and only when all three are
                // showing.
                if (activity.views.imageViewMaximizePhoto1.getVisibility() == View.VISIBLE && activity.views.imageViewMaximizePhoto2.getVisibility() == View.VISIBLE && activity.views.imageViewMaximizePhoto3.getVisibility() == View.VISIBLE) {
                    activity.views.imageViewMaximizePhoto1.setVisibility(View.GONE);
                    activity.views.imageViewMaximizePhoto2.setVisibility(View.GONE);
                    activity.views.imageViewMaximizePhoto3.setVisibility(View.GONE);
                }
                boolean isFavorite = false;
                // Favorites hold ids as strings, so the numeric id goes through String.valueOf
                // before the lookup. An empty list skips the lookup and leaves the photo unmarked.
                if (activity.favorites.size() > 0) {
                    if (activity.favorites.contains(String.valueOf(activity.ids.get(this.index)))) {
                        isFavorite = true;
                    }
                }
                PhotoPopup photoPopup = this.photoPopup;
                photoPopup.setPhotoFavorite(isFavorite);
                // The key is built from the activity's selection in lower case, so a selection of
                // Marry gives favorites_marry.
                photoPopup.setSelection("favorites_" + activity.selection.toLowerCase());
                photoPopup.setFavoritesPosition(String.valueOf(activity.ids.get(this.index)));
                photoPopup.setFavoritesName(activity.names.get(this.index));
                // The popup receives the activity's own favorites list object; no copy is made
                // here.
                photoPopup.setListFavoritesPositions(activity.favorites);
                photoPopup.setPhotoDrawable(this.imageView.getDrawable());
                photoPopup.showPopup();
                return;
            }
            // Once results are shown, any unlocked tap reloads the photos instead of opening the
            // popup, with no debounce or load check.
            activity.refreshPhotos();
        }
    }
}

package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.PhotoPopup;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Opens the photo popup for one photo, or refreshes the photos once results are shown. Clicks do
 * nothing while input is locked.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final ActivityFckMarryKill activity;
    public final PhotoPopup photoPopup;
    public final int index;
    public final ImageView imageView;

    public PhotoClickListener(ActivityFckMarryKill activityFckMarryKill, PhotoPopup photoPopup, int i, PhotoView imageView) {
        this.activity = activityFckMarryKill;
        this.photoPopup = photoPopup;
        this.index = i;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        ActivityFckMarryKill ActivityFckMarryKill = this.activity;
        if (!ActivityFckMarryKill.locked) {
            // Before results are shown, a click opens the popup only once all three hints are
            // visible.
            if (!ActivityFckMarryKill.resultsShown) {
                // Ignore clicks that follow the previous one within a second
                if (!ActivityFckMarryKill.hintOneVisible || !ActivityFckMarryKill.hintTwoVisible || !ActivityFckMarryKill.hintThreeVisible || SystemClock.elapsedRealtime() - ActivityFckMarryKill.lastClickTime < 1000) {
                    return;
                }
                // lastClickTime is shared with the long-press listener, so an accepted click also
                // blocks a long press for a second.
                ActivityFckMarryKill.lastClickTime = SystemClock.elapsedRealtime();
                // 0 is View.VISIBLE. The overlays are hidden together, and only when all three are
                // showing.
                if (ActivityFckMarryKill.views.imageViewMaximizePhoto1.getVisibility() == 0 && ActivityFckMarryKill.views.imageViewMaximizePhoto2.getVisibility() == 0 && ActivityFckMarryKill.views.imageViewMaximizePhoto3.getVisibility() == 0) {
                    ActivityFckMarryKill.views.imageViewMaximizePhoto1.setVisibility(View.GONE);
                    ActivityFckMarryKill.views.imageViewMaximizePhoto2.setVisibility(View.GONE);
                    ActivityFckMarryKill.views.imageViewMaximizePhoto3.setVisibility(View.GONE);
                }
                boolean isFavorite = false;
                if (ActivityFckMarryKill.favorites.size() > 0) {
                    // Ids are compared with the favorites list as strings.
                    if (ActivityFckMarryKill.favorites.contains(String.valueOf(ActivityFckMarryKill.ids.get(this.index)))) {
                        isFavorite = true;
                    }
                }
                PhotoPopup photoPopup = this.photoPopup;
                photoPopup.setPhotoFavorite(isFavorite);
                // The key comes from the selection, e.g. "Females" gives "favorites_females".
                photoPopup.setSelection("favorites_" + ActivityFckMarryKill.selection.toLowerCase());
                photoPopup.setFavoritesPosition(String.valueOf(ActivityFckMarryKill.ids.get(this.index)));
                photoPopup.setFavoritesName((String) ActivityFckMarryKill.names.get(this.index));
                photoPopup.setListFavoritesPositions(ActivityFckMarryKill.favorites);
                photoPopup.setPhotoDrawable(this.imageView.getDrawable());
                photoPopup.showPopup();
                return;
            }
            // Once results are shown, any click refreshes the photos.
            ActivityFckMarryKill.refreshPhotos();
        }
    }
}

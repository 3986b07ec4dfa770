package app.ui;

import android.view.View;

import com.LorvoTia.FckMarryKill.PhotoPopup;

/**
 * Mode 0 only dismisses the popup's dialog. Any other mode hands the popup to
 * PhotoPopup.toggleFavorite.
 */
public final class PopupClickListener implements View.OnClickListener {

    public final int mode;
    public final PhotoPopup popup;

    public PopupClickListener(PhotoPopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                popup.popupWindow.dismiss();
                break;
            default:
                PhotoPopup.toggleFavorite(popup);
                break;
        }
    }
}

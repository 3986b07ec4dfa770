package app.ui;

import android.view.View;
import android.widget.TextView;

import com.LorvoTia.FckMarryKill.PhotoPopup;

/**
 * One class serves a pair of buttons. Mode 0 calls PhotoPopup.copyName with the label, and any
 * other mode calls PhotoPopup.copyNameOnClick with it.
 */
public final class PopupButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final PhotoPopup popup;
    public final TextView label;

    public PopupButtonClickListener(PhotoPopup popup, TextView label, int mode) {
        this.mode = mode;
        this.popup = popup;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PhotoPopup.copyName(popup, label);
                break;
            default:
                PhotoPopup.copyNameOnClick(popup, label);
                break;
        }
    }
}

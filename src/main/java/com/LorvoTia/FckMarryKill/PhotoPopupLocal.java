/*
 * Shows a single local Drawable in a full-screen, focusable PopupWindow built from
 * photo_popup_local, with a click listener on the photo. setImage must run before show.
 */
package com.LorvoTia.FckMarryKill;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.LorvoTia.FMK.R;
import com.github.chrisbanes.photoview.PhotoView;

import app.ui.ActionClickListener;

public class PhotoPopupLocal extends AppCompatImageView {

    public PopupWindow popupWindow;

    public View popupView;

    public PhotoView photoView;

    public final Activity activity;

    // CONSTRUCTOR

    public PhotoPopupLocal(Activity activity) {
        super(activity);

        this.activity = activity;
    }

    // METHODS

    public final void setImage(Drawable image) {
        // If the inflater is unavailable, popupView and photoView stay null, so showPopup would
        // fail. Call setImage first.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            final ViewGroup layout = findViewById(R.id.relativeLayoutPopup);
            // findViewById on this image view supplies the parent; inflate returns the layout's
            // own root when that parent is null.
            this.popupView = inflater.inflate(R.layout.photo_popup_local, layout);
            this.photoView = this.popupView.findViewById(R.id.photoView);
            this.photoView.setImageDrawable(image);
        }
    }

    public final void show() {
        // Full-size popup that takes focus.
        this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.popupWindow.showAtLocation(this.popupView, Gravity.NO_GRAVITY, 0, 0);

        // The photo's only listener is an ActionClickListener built with this popup and 2.
        this.photoView.setOnClickListener(new ActionClickListener(this, 2));
    }

}

/*
 * Shows one photo in a full-screen PopupWindow, with a favorite icon and a name and position
 * caption, and stores favorite changes in SharedPreferences. The setters store the caption values,
 * the favorites list and the flags. setPhotoDrawable (from a Drawable) or loadPhoto (from a
 * Firebase StorageReference via Glide) then inflates photo_popup and fills it. showPopup opens the
 * window and attaches click listeners. toggleFavorite changes the caller's favorites list in place
 * and writes the whole list as JSON under the selection key.
 */
package com.LorvoTia.FckMarryKill;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.LorvoTia.FMK.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.storage.StorageReference;

import resources.DrawableResources;

import java.util.List;

import preferences.PreferencesHelper;

import app.ui.ImageTarget;
import app.ui.LockClickListener;
import app.ui.MaximizeClickListener;
import app.ui.PopupButtonClickListener;
import app.ui.PopupClickListener;

import json.FavoritesJsonWriter;

/**
 * Host for a full-screen PopupWindow that shows one photo with a favorite toggle and a name and
 * position caption. The setters must run before setPhotoDrawable or loadPhoto, because both read
 * these values once when they build the views.
 */
public class PhotoPopup extends AppCompatImageView {

    /**
     * Replaced by a new PopupWindow on each showPopup call.
     */
    public PopupWindow popupWindow;

    /**
     * Root of the inflated photo_popup layout; stays null until setPhotoDrawable or loadPhoto
     * succeeds, and showPopup depends on it.
     */
    public View popupView;

    public PhotoView photoView;

    /**
     * Only hideName has an explicit initializer; closeOnPhotoClick and favorite start as false
     * because they are fields.
     */
    public boolean closeOnPhotoClick, favorite, hideName = false;

    /**
     * selection is the SharedPreferences key the favorites JSON is written under;
     * favoritesPosition is the entry that toggleFavorite adds or removes and that the caption
     * shows; favoritesName is the caption text and the text copied to the clipboard.
     */
    public String selection, favoritesPosition, favoritesName;
    /**
     * The setter stores the caller's list reference, not a copy, so the additions and removals in
     * toggleFavorite are visible to the caller.
     */
    public List favoritesPositions;
    public ImageView favoriteImage;
    public LockClickListener lockClickListener;
    public MaximizeClickListener maximizeClickListener;

    /**
     * Obtained once from PreferencesHelper in the constructor and used only by toggleFavorite.
     */
    public final SharedPreferences prefs;
    public final Activity activity;

    // CONSTRUCTOR

    public PhotoPopup(Activity activity) {
        super(activity);

        this.activity = activity;
        this.prefs = PreferencesHelper.getPreferences(activity);
    }

    // LISTENERS

    public void setListenerLockClick(LockClickListener listener) {
        lockClickListener = listener;
    }

    public LockClickListener getListenerLockClick() {
        return lockClickListener;
    }

    public void setListenerMaximizeClick(MaximizeClickListener listener) {
        maximizeClickListener = listener;
    }

    public MaximizeClickListener getListenerMaximizeClick() {
        return maximizeClickListener;
    }

    // SETTERS

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setFavoritesPosition(String favoritesPosition) {
        this.favoritesPosition = favoritesPosition;
    }

    public void setFavoritesName(String name) {
        favoritesName = name;
    }

    public void setListFavoritesPositions(List<String> favoritesPositions) {
        this.favoritesPositions = favoritesPositions;
    }

    public void setHideName(boolean hideName) {
        this.hideName = hideName;
    }

    public void setPhotoFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPhotoOnClickClose(boolean closeOnPhotoClick) {
        this.closeOnPhotoClick = closeOnPhotoClick;
    }

    private List<String> getListFavoritesPositions() {
        return this.favoritesPositions;
    }

    private String getFavoritesPosition() {
        return this.favoritesPosition;
    }

    private String getFavoritesName() {
        return this.favoritesName;
    }

    private String getSelection() {
        return this.selection;
    }

    private boolean getHideName() {
        return this.hideName;
    }

    // METHODS

    public final void setPhotoDrawable(Drawable image) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            // findViewById on this image view supplies the parent argument; inflate returns the
            // layout's own root when that parent is null.
            final ViewGroup layout = findViewById(R.id.relativeLayoutPopup);
            this.popupView = inflater.inflate(R.layout.photo_popup, layout);
            this.photoView = this.popupView.findViewById(R.id.photoView);
            this.photoView.setImageDrawable(image);

            this.favoriteImage = this.popupView.findViewById(R.id.imageViewFavorite);
            View linearLayoutFavoriteInformation = this.popupView.findViewById(R.id.linearLayoutFavoriteInformation);
            TextView textViewFavoriteName = this.popupView.findViewById(R.id.textViewFavoriteName);
            TextView textViewFavoritePosition = this.popupView.findViewById(R.id.textViewFavoritePosition);

            // Hiding hides only the name view; the position stays visible, and copyName also
            // refuses to copy while hideName is set.
            if (getHideName())
                textViewFavoriteName.setVisibility(View.GONE);

            this.favoriteImage.setImageDrawable(DrawableResources.getDrawable(getResources(), R.drawable.ic_favorite, null));
            textViewFavoriteName.setText(getFavoritesName());
            // The position string is formatted into the R.string.number resource, not shown raw.
            textViewFavoritePosition.setText(getResources().getString(R.string.number, getFavoritesPosition()));

            // This path passes 0 to PopupButtonClickListener; loadPhoto wires the same listener
            // with 1.
            linearLayoutFavoriteInformation.setOnClickListener(new PopupButtonClickListener(this, textViewFavoriteName, 0));

            ColorMatrix matrix = new ColorMatrix();

            // Saturation 1 leaves the icon's colours unchanged and 0 renders it in greyscale, so a
            // non-favorite shows a grey heart.
            if (this.favorite)
                matrix.setSaturation(1);
            else
                matrix.setSaturation(0);

            this.favoriteImage.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
    }

    /**
     * Copies favoritesName, not the TextView's current text. Nothing is copied or shown when the
     * view returns null text or hideName is set. Otherwise the name goes to the primary clip with
     * the label "name", and a short toast reports it.
     */
    public static void copyName(PhotoPopup obj, TextView textViewFavoriteName) {
        if (textViewFavoriteName.getText() != null) {
            if (!obj.getHideName()) {
                ClipboardManager clipboard = ((ClipboardManager) obj.activity.getSystemService(Context.CLIPBOARD_SERVICE));
                ClipData clip = ClipData.newPlainText("name", obj.getFavoritesName());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(obj.activity, obj.getResources().getString(R.string.copied_to_clipboard, obj.favoritesName), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same checks, clipboard write and toast as copyName.
     */
    public static void copyNameOnClick(PhotoPopup obj, TextView textViewFavoriteName) {
        if (textViewFavoriteName.getText() != null) {
            if (!obj.getHideName()) {
                ClipboardManager clipboard = ((ClipboardManager) obj.activity.getSystemService(Context.CLIPBOARD_SERVICE));
                ClipData clip = ClipData.newPlainText("name", obj.getFavoritesName());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(obj.activity, obj.getResources().getString(R.string.copied_to_clipboard, obj.favoritesName), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the same views as setPhotoDrawable, but the photo is fetched from Firebase Storage
     * through Glide. The progress indicator turned on here is turned off again in showPopup.
     */
    public final void loadPhoto(StorageReference ref) {
        // A non-null maximize listener must be an ActivityTop10 instance, or this cast throws
        // ClassCastException.
        if (this.getListenerMaximizeClick() != null) {
            ((ActivityTop10) this.getListenerMaximizeClick()).setProgressVisible(true);
        }

        ViewGroup layout = findViewById(R.id.relativeLayoutPopup);
        // This path does not null-check the inflater, unlike setPhotoDrawable.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflater.inflate(R.layout.photo_popup, layout);

        this.photoView = this.popupView.findViewById(R.id.photoView);

        this.favoriteImage = this.popupView.findViewById(R.id.imageViewFavorite);
        View linearLayoutFavoriteInformation = this.popupView.findViewById(R.id.linearLayoutFavoriteInformation);
        TextView textViewFavoriteName = this.popupView.findViewById(R.id.textViewFavoriteName);
        TextView textViewFavoritePosition = this.popupView.findViewById(R.id.textViewFavoritePosition);

        if (getHideName())
            textViewFavoriteName.setVisibility(View.GONE);

        this.favoriteImage.setImageDrawable(DrawableResources.getDrawable(getResources(), R.drawable.ic_favorite, null));
        textViewFavoriteName.setText(getFavoritesName());
        textViewFavoritePosition.setText(getResources().getString(R.string.number, getFavoritesPosition()));

        // Passes 1 where setPhotoDrawable passes 0; all the other caption and icon setup matches
        // it.
        linearLayoutFavoriteInformation.setOnClickListener(new PopupButtonClickListener(this, textViewFavoriteName, 1));

        ColorMatrix matrix = new ColorMatrix();

        if (this.favorite)
            matrix.setSaturation(1);
        else
            matrix.setSaturation(0);

        this.favoriteImage.setColorFilter(new ColorMatrixColorFilter(matrix));

        // Glide picks the request manager based on where this view sits: a fragment found in its
        // view tree, its FragmentActivity, or the application context.
        RequestManager requestManager = Glide.with(this);

        // The request runs asynchronously, so the photo arrives in ImageTarget after this method
        // returns.
        requestManager
                .load(ref)
                .into(new ImageTarget(PhotoPopup.this, 1));
    }

    /**
     * Flips the favorite flag, updates the list, persists it and re-tints the icon. A list of 199
     * entries can grow to 200. At 200 the add is refused with a toast, and the flag, list and
     * preferences stay unchanged.
     */
    public static void toggleFavorite(PhotoPopup obj) {
        if (obj.favorite) {
            obj.setPhotoFavorite(false);
            // List.remove(Object) deletes only the first entry equal to the position. If none
            // matches, the list is unchanged but the JSON is still rewritten.
            obj.getListFavoritesPositions().remove(obj.getFavoritesPosition());

            String json = new FavoritesJsonWriter().toJson(obj.getListFavoritesPositions());
            // Replaces the stored value for this key with the full list. apply() updates the
            // in-memory preferences at once and writes to disk in the background.
            obj.prefs.edit().putString(obj.getSelection(), json).apply();

            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            obj.favoriteImage.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        else {
            if (obj.getListFavoritesPositions().size() < 200) {
                obj.setPhotoFavorite(true);
                // Appends without checking whether the position is already in the list.
                obj.getListFavoritesPositions().add(obj.getFavoritesPosition());

                String json = new FavoritesJsonWriter().toJson(obj.getListFavoritesPositions());
                obj.prefs.edit().putString(obj.getSelection(), json).apply();

                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(1);
                obj.favoriteImage.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
            else {
                Toast.makeText(obj.activity, obj.activity.getResources().getString(R.string.favorites_reached_limit), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Must follow setPhotoDrawable or loadPhoto, which create popupView, photoView and favoriteImage.
     */
    public final void showPopup() {
        // Turns off the progress indicator, under the same ActivityTop10 cast rule as loadPhoto.
        if (this.getListenerMaximizeClick() != null)
            ((ActivityTop10) this.getListenerMaximizeClick()).setProgressVisible(false);

        // The popup matches the parent in width and height, and true makes it focusable.
        this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The window is anchored to popupView itself, at offset (0, 0) with no gravity.
        this.popupWindow.showAtLocation(this.popupView, Gravity.NO_GRAVITY, 0, 0);

        // The photo gets a click listener only when closeOnPhotoClick was set before this call.
        if (this.closeOnPhotoClick)
            this.photoView.setOnClickListener(new PopupClickListener(this, 0));

        // The favorite icon's listener is attached on every show, whatever the flags are.
        this.favoriteImage.setOnClickListener(new PopupClickListener(this, 1));
    }

}

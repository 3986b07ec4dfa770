/*
 * Shows a tournament photo over a blurred copy of itself, with a back button, a favorite icon and
 * a name and position caption, and stores favorite changes in SharedPreferences. The setters must
 * run before inflatePopup, which reads them once to fill the caption and tint the icon.
 * toggleFavorite then changes the caller's favorites list in place and writes it as JSON under the
 * selection key, capped at 200 entries. This class creates popupWindow but never shows it.
 */
package com.LorvoTia.FckMarryKill;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.LorvoTia.FMK.R;
import com.github.chrisbanes.photoview.PhotoView;

import resources.DrawableResources;

import java.util.List;

import preferences.PreferencesHelper;

import app.ui.ClickDispatcher;
import app.ui.TournamentPopupClickListener;

import jp.wasabeef.blurry.Blurry;

import json.FavoritesJsonWriter;

public class PhotoPopupTournament extends AppCompatImageView {

    public PopupWindow popupWindow;

    public View popupView;

    /**
     * Read by inflatePopup for the initial tint and flipped by toggleFavorite; it starts as false.
     */
    public boolean favorite;

    /**
     * selection is the SharedPreferences key for the favorites JSON; favoritesPosition is the
     * entry toggled and shown; favoritesName is the caption text and the clipboard text.
     */
    public String selection, favoritesPosition, favoritesName;
    /**
     * Holds the caller's list reference, so changes made by toggleFavorite are visible to the
     * caller.
     */
    public List favoritesPositions;
    public ImageView favoriteImage;

    public final SharedPreferences prefs;
    public final Activity activity;

    // CONSTRUCTOR

    public PhotoPopupTournament(Activity activity) {
        super(activity);

        this.activity = activity;
        this.prefs = PreferencesHelper.getPreferences(activity);
    }

    // SETTERS

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setFavoritesPosition(String favoritesPosition) {
        this.favoritesPosition = favoritesPosition;
    }

    public void setFavoritesName(String name) {
        this.favoritesName = name;
    }

    public void setListFavoritesPositions(List<String> favoritesPositions) {
        this.favoritesPositions = favoritesPositions;
    }

    public void setPhotoFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    // GETTERS

    public List<String> getListFavoritesPositions() {
        // Public, unlike the other getters, so code outside this class can read the same list that
        // toggleFavorite changes.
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

    // METHODS

    public final void inflatePopup(Drawable image) {
        // findViewById on this image view supplies the parent; inflate returns the layout's own
        // root when that parent is null.
        final ViewGroup layout = findViewById(R.id.relativeLayoutPopup);

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflater.inflate(R.layout.photo_popup_tournament, layout);

        ImageView imageViewTournamentBackButton = this.popupView.findViewById(R.id.imageViewTournamentBackButton);
        // The back button is wired with TournamentPopupClickListener and 0.
        imageViewTournamentBackButton.setOnClickListener(new TournamentPopupClickListener(this, 0));

        ImageView imageViewBackground = this.popupView.findViewById(R.id.imageViewBackground);
        PhotoView photoView = this.popupView.findViewById(R.id.photoView);


        // Blurred copy of the photo as background: radius 25, sampling 3. The image must be a
        // BitmapDrawable; any other drawable type fails this cast. The blurred background and the
        // sharp photo both come from the same drawable.
        Blurry.with(this.activity).radius(25).sampling(3).from(((BitmapDrawable) image).getBitmap()).into(imageViewBackground);
        photoView.setImageDrawable(image);

        this.favoriteImage = this.popupView.findViewById(R.id.imageViewFavorite);
        View linearLayoutFavoriteInformation = this.popupView.findViewById(R.id.linearLayoutFavoriteInformation);
        TextView textViewFavoriteName = this.popupView.findViewById(R.id.textViewFavoriteName);
        TextView textViewFavoritePosition = this.popupView.findViewById(R.id.textViewFavoritePosition);

        // The caption is filled from the setter values as they stand at this call, so later setter
        // calls do not change what is shown.
        this.favoriteImage.setImageDrawable(DrawableResources.getDrawable(getResources(), R.drawable.ic_favorite, null));
        textViewFavoriteName.setText(this.getFavoritesName());
        // The position is formatted into the R.string.number resource.
        textViewFavoritePosition.setText(getResources().getString(R.string.number, this.getFavoritesPosition()));

        // The caption's click goes through ClickDispatcher with 8, this popup and the name view.
        linearLayoutFavoriteInformation.setOnClickListener(new ClickDispatcher(8, this, textViewFavoriteName));

        ColorMatrix matrix = new ColorMatrix();

        // Saturation 1 leaves the icon's colours unchanged and 0 makes it greyscale, matching the
        // favorite flag.
        if (this.favorite)
            matrix.setSaturation(1);
        else
            matrix.setSaturation(0);

        this.favoriteImage.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Unlike PhotoPopup, this has no hide setting, so the name is always copied when the view's
     * text is non-null. The copied value is favoritesName, under the clip label "name", followed
     * by a short toast.
     */
    public static void copyName(PhotoPopupTournament obj, TextView textViewFavoriteName) {
        if (textViewFavoriteName.getText() != null) {
            ClipboardManager clipboard = ((ClipboardManager) obj.activity.getSystemService(Context.CLIPBOARD_SERVICE));
            ClipData clip = ClipData.newPlainText("name", obj.getFavoritesName());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(obj.activity, obj.getResources().getString(R.string.copied_to_clipboard, obj.favoritesName), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as PhotoPopup.toggleFavorite: flip the flag, remove or append the position,
     * rewrite the whole list as JSON under selection, and re-tint the icon.
     */
    public static void toggleFavorite(PhotoPopupTournament obj) {
        if (obj.favorite) {
            obj.setPhotoFavorite(false);
            // remove(Object) drops only the first matching entry. If there is no match, the list
            // is unchanged but is still saved.
            obj.getListFavoritesPositions().remove(obj.getFavoritesPosition());

            String json = new FavoritesJsonWriter().toJson(obj.getListFavoritesPositions());
            obj.prefs.edit().putString(obj.getSelection(), json).apply();

            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            obj.favoriteImage.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        else {
            // Example: with 199 entries the add succeeds and brings the list to 200. With 200,
            // only the limit toast appears and nothing is changed or saved.
            if (obj.getListFavoritesPositions().size() < 200) {
                obj.setPhotoFavorite(true);
                obj.getListFavoritesPositions().add(obj.getFavoritesPosition());

                String json = new FavoritesJsonWriter().toJson(obj.getListFavoritesPositions());
                obj.prefs.edit().putString(obj.getSelection(), json).apply();

                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(1);
                obj.favoriteImage.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
            else
                Toast.makeText(obj.activity, obj.activity.getResources().getString(R.string.favorites_reached_limit), Toast.LENGTH_SHORT).show();
        }
    }

}

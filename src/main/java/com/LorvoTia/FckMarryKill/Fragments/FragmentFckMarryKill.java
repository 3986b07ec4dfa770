/*
 * Shows the game's start screen, with one tile for females and one for males, and starts
 * ActivityFckMarryKill for the chosen list. A pulsing touch hint appears while the
 * show_touch_image preference is true. Once shown, it is hidden by the first pause or by
 * openSelection, and that preference is set to false. Tile clicks go through
 * FckMarryKillClickListener, which is given this fragment and tag 0 or 1. The host must be
 * ActivityMain, because its prefs, loading overlay, Play flag and load flags are read directly.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.RCRelativeLayout;

import network.NetworkUtils;

import animation.PulseInterpolator;

import app.ui.DialogClickListener;
import app.ui.DismissDialogListener;

import app.fmk.ui.FckMarryKillClickListener;
import app.fmk.ui.FragmentMenuProvider;

public class FragmentFckMarryKill extends Fragment {

    /**
     * Set in onAttach to the host ActivityMain; mainActivity below holds the same object.
     */
    public ActivityMain activity;

    public long lastClickTime = 0;

    public ImageView touchImage;
    public ObjectAnimator touchAnimator;

    public ActivityMain mainActivity;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ActivityMain) getActivity();
        mainActivity = activity;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().addMenuProvider(new FragmentMenuProvider(1, this), getViewLifecycleOwner());
        return inflater.inflate(R.layout.fragment_selection_fck_marry_kill, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View v, Bundle s) {
        super.onViewCreated(v, s);

        RCRelativeLayout rcRelativeLayoutSelectionFemales = v.findViewById(R.id.rcRelativeLayoutSelectionFemales);
        RCRelativeLayout rcRelativeLayoutSelectionMales = v.findViewById(R.id.rcRelativeLayoutSelectionMales);

        touchImage = v.findViewById(R.id.imageViewTouch);

        // Both preferences default to true, so on first run the hint is shown, and in grayscale.
        if (activity.prefs.getBoolean("show_touch_image", true)) {
            if (activity.prefs.getBoolean("dark_theme", true)) {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 removes all colour, which makes the hint image grayscale.
                colorMatrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                touchImage.setColorFilter(filter);
            }

            touchImage.setVisibility(View.VISIBLE);

            // Each property animates from the current scale to 1.04. Repeating forever in REVERSE
            // mode, with 600 ms per pass, makes the hint grow and shrink continuously.
            touchAnimator = ObjectAnimator.ofPropertyValuesHolder(touchImage, PropertyValuesHolder.ofFloat("scaleX", 1.04f), PropertyValuesHolder.ofFloat("scaleY", 1.04f));
            touchAnimator.setDuration(600);
            touchAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            touchAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            touchAnimator.setInterpolator(new PulseInterpolator());
            touchAnimator.start();
        }

        rcRelativeLayoutSelectionFemales.setOnClickListener(new FckMarryKillClickListener(this, 0));
        rcRelativeLayoutSelectionMales.setOnClickListener(new FckMarryKillClickListener(this, 1));

        activity.setTitle(getResources().getString(R.string.navigation_fck_marry_kill));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // touchImage is null if the view was never created. The preference write makes sure the
        // hint is not shown again on later visits.
        if (touchImage != null) {
            if (touchImage.getVisibility() == View.VISIBLE) {
                touchImage.setVisibility(View.GONE);
                touchAnimator.cancel();
                activity.prefs.edit().putBoolean("show_touch_image", false).apply();
            }
        }
    }

    /**
     * Reads touchImage without a null check, so this must run after onViewCreated. The selection
     * string is passed on unchanged as the "Selection" extra.
     */
    public final void openSelection(String selection) {
        if (touchImage.getVisibility() == View.VISIBLE) {
            touchImage.setVisibility(View.GONE);
            touchAnimator.cancel();
            activity.prefs.edit().putBoolean("show_touch_image", false).apply();
        }

        // The loading overlay is shown before the connection check. The offline branch turns it
        // off again, and the online branch leaves it on while the new activity starts.
        mainActivity.setLoadingVisible(true);

        if (NetworkUtils.isConnected(activity)) {
            Intent intent = new Intent(activity, ActivityFckMarryKill.class)
                    .putExtra("Selection", selection).putExtra("GooglePlayServices", activity.googlePlayAvailable);

            intent.removeExtra("DownloadedJSON_" + selection);
            // The flag is set from a different ActivityMain field for each list. For example, with
            // "Females" and isInitialized true, the extra "DownloadedJSON_Females" is true. With
            // "Males", it depends on isLoaded instead, and any other selection string never gets
            // the extra.
            if ((selection.equals("Females") && activity.isInitialized) || (selection.equals("Males") && activity.isLoaded)) {
                intent.putExtra("DownloadedJSON_" + selection, true);
            } else {
                intent.removeExtra("DownloadedJSON_" + selection);
            }

            startActivity(intent);
        } else {
            Log.e("FragmentFckMarryKill", "Connection: No internet connection!");

            mainActivity.setLoadingVisible(false);

            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);

                Button buttonClose = dialogView.findViewById(R.id.buttonClose), buttonRetry = dialogView.findViewById(R.id.buttonRetry);

                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();

                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

                // A transparent background inset by the _10sdp dimension on every side gives the
                // dialog a margin from the window edges.
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) getResources().getDimension(R.dimen._10sdp));

                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                }
                alertDialog.show();

                // Close goes to DismissDialogListener with tag 13. Retry goes to
                // DialogClickListener with this fragment, the dialog, the same selection and tag
                // 6.
                buttonClose.setOnClickListener(new DismissDialogListener(alertDialog, 13));
                buttonRetry.setOnClickListener(new DialogClickListener(this, alertDialog, selection, 6));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static final int DEFAULT_ID = 0;

} // End of Class.

/*
 * Holds a selection screen whose state lives in the public fields selection and individualCount,
 * which start as "Females" and 32, and launches ActivityTournament with them. onAttach must run
 * first, because it caches the host ActivityMain that startTournament and onViewCreated both read.
 * onViewCreated styles the two images and the three count buttons to match those defaults, then
 * gives every click listener this fragment and the views it works with. startTournament checks
 * connectivity: online it passes the state as Intent extras, offline it shows a dialog whose retry
 * button goes through ClickDispatcher with this fragment.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityTournament;

import com.google.android.material.color.MaterialColors;

import network.NetworkUtils;

import app.ui.ClickDispatcher;
import app.ui.DismissDialogListener;

import app.fmk.ui.FragmentMenuProvider;
import listeners.GenderClickListener;
import listeners.IndividualCountClickListener;

public class FragmentTournament extends Fragment
{
    /**
     * Sent as the "Selection" extra; the default matches the females image, which is the one drawn
     * highlighted in onViewCreated.
     */
    public String selection = "Females";
    /**
     * Sent as the "Individuals" extra; the default 32 matches the only count button left with a
     * visible stroke in onViewCreated.
     */
    public int individualCount = 32;

    /**
     * Host activity cast from getActivity() in onAttach and null before that, so every method that
     * reads it needs the fragment attached.
     */
    public ActivityMain activity;
    /**
     * Set to the same object as activity in onAttach; used to switch the loading indicator on and
     * off.
     */
    public ActivityMain hostActivity;
    public long timestamp = 0;

    /**
     * Applies a color matrix with saturation 0, so only luminance is kept and the image turns
     * gray; used here on the males image, which starts unselected.
     */
    public static void makeGrayscale(ImageView imageView)
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Turns the loading indicator on before the connectivity check; only the offline branch turns
     * it off again, so after a successful launch it stays on as far as this method goes.
     */
    public final void startTournament()
    {
        hostActivity.setLoadingVisible(true);

        if (NetworkUtils.isConnected(activity))
        {
            // Takes the current selection, the individual count and the host's googlePlayAvailable
            // value, so these fields must hold the wanted values before the call.
            Intent intent = new Intent(activity, ActivityTournament.class).putExtra("Selection", selection)
                    .putExtra("Individuals", individualCount).putExtra("GooglePlayServices", activity.googlePlayAvailable);
            startActivity(intent);
        } else {
            Log.e("FragmentTournament", "Connection: No internet connection!");

            hostActivity.setLoadingVisible(false);

            // Any exception while building or showing the dialog falls back to a short toast with
            // the same no-internet message.
            try {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                // Inflated with a null parent because the dialog supplies its own window; the
                // close and retry buttons are looked up in this view, not in the fragment layout.
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);

                Button buttonClose = view.findViewById(R.id.buttonClose);
                Button buttonRetry = view.findViewById(R.id.buttonRetry);

                alertBuilder.setView(view);

                final AlertDialog alertDialog = alertBuilder.create();

                // A transparent background inset by the _10sdp dimension on every side replaces
                // the window background, leaving a margin around the custom layout; it is set only
                // when getWindow returns a window.
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) getResources().getDimension(R.dimen._10sdp));

                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                }

                alertDialog.show();

                // Listeners are attached after show; close gets a DismissDialogListener bound to
                // this dialog, and retry goes through ClickDispatcher with this fragment and the
                // dialog.
                buttonClose.setOnClickListener(new DismissDialogListener(alertDialog, 14));
                buttonRetry.setOnClickListener(new ClickDispatcher(7, this, alertDialog));
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(activity, getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps the stroke width at _2sdp but gives it a color with alpha zero, so the border
     * disappears while matching the width of the themed one. The view background must be a
     * GradientDrawable, or the cast throws ClassCastException.
     */
    public final void setTransparentStroke(View view)
    {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setStroke((int) getResources().getDimension(R.dimen._2sdp), Color.parseColor("#00202020"));
    }

    /**
     * Draws a _2sdp stroke in the theme attribute tournamentButtonStroke and falls back to white
     * when the theme does not define it; needs activity set and a GradientDrawable background.
     */
    public final void setThemedStroke(View view)
    {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setStroke((int) getResources().getDimension(R.dimen._2sdp),
                MaterialColors.getColor(activity, R.attr.tournamentButtonStroke, Color.WHITE));
    }

    @Override
    public final void onAttach(@NonNull Context context)
    {
        super.onAttach(context);

        // getActivity() is cast to ActivityMain, so hosting this fragment in any other activity
        // throws ClassCastException here.
        activity = (ActivityMain) getActivity();
        hostActivity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binding the menu provider to the view lifecycle owner removes it when the view is
        // destroyed, so recreating the view does not stack providers.
        requireActivity().addMenuProvider(new FragmentMenuProvider(5, this), getViewLifecycleOwner());
        return inflater.inflate(R.layout.fragment_selection_tournament, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageViewFemales = view.findViewById(R.id.imageViewSelectionFemales);
        ImageView imageViewMales = view.findViewById(R.id.imageViewSelectionMales);

        // Initial look mirrors the default selection: females get the themed stroke, males get a
        // transparent stroke and grayscale.
        setThemedStroke(imageViewFemales);
        setTransparentStroke(imageViewMales);
        makeGrayscale(imageViewMales);

        Button buttonIndividuals16 = view.findViewById(R.id.buttonSelectionIndividuals_16);
        Button buttonIndividuals32 = view.findViewById(R.id.buttonSelectionIndividuals_32);
        Button buttonIndividuals64 = view.findViewById(R.id.buttonSelectionIndividuals_64);

        // All three buttons first get the themed stroke, then 16 and 64 are overwritten with the
        // transparent one, leaving only 32, the default count, outlined; the later call wins on
        // the same drawable, so this order matters.
        setThemedStroke(buttonIndividuals16);
        setThemedStroke(buttonIndividuals32);
        setThemedStroke(buttonIndividuals64);

        setTransparentStroke(buttonIndividuals16);
        setTransparentStroke(buttonIndividuals64);

        // Each listener gets the clicked image before the other image, plus all three count
        // buttons and an index of 0 or 1.
        imageViewFemales.setOnClickListener(new GenderClickListener(this, buttonIndividuals16, buttonIndividuals32, buttonIndividuals64, imageViewFemales, imageViewMales, 0));
        imageViewMales.setOnClickListener(new GenderClickListener(this, buttonIndividuals16, buttonIndividuals32, buttonIndividuals64, imageViewMales, imageViewFemales, 1));

        // The clicked button always comes first, followed by the other two, with indices 0, 1 and
        // 2 for the 16, 32 and 64 buttons.
        buttonIndividuals16.setOnClickListener(new IndividualCountClickListener(this, buttonIndividuals16, buttonIndividuals32, buttonIndividuals64, 0));
        buttonIndividuals32.setOnClickListener(new IndividualCountClickListener(this, buttonIndividuals32, buttonIndividuals16, buttonIndividuals64, 1));
        buttonIndividuals64.setOnClickListener(new IndividualCountClickListener(this, buttonIndividuals64, buttonIndividuals16, buttonIndividuals32, 2));

        Button buttonPlay = view.findViewById(R.id.buttonPlay);
        // Play goes through ClickDispatcher with this fragment and the play button itself.
        buttonPlay.setOnClickListener(new ClickDispatcher(6, this, buttonPlay));

        activity.setTitle(getResources().getString(R.string.navigation_tournament));
    }

    public static final int DEFAULT_FLAG = 0;
}

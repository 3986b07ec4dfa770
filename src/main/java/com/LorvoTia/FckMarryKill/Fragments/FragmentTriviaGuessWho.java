/*
 * Lets the user pick one of two panels and launches ActivityTriviaGuessWho with a selection
 * string, or shows a no-internet dialog when offline. onAttach must run first to cache the host
 * ActivityMain that startTrivia and onViewCreated read. onViewCreated gives each panel a
 * TriviaGuessWhoClickListener holding this fragment and an index of 0 or 1; the string startTrivia
 * receives comes from its caller, as this class stores no selection. The offline dialog's retry
 * button gets a DialogClickListener holding this fragment, the dialog and that same string.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.RCRelativeLayout;

import network.NetworkUtils;

import app.ui.DismissDialogListener;
import app.ui.DialogClickListener;

import app.fmk.ui.FragmentMenuProvider;
import listeners.TriviaGuessWhoClickListener;

public class FragmentTriviaGuessWho extends Fragment {
    /**
     * Cast from getActivity() in onAttach and null before it; read for the connectivity check, the
     * dialog builder and the Intent extra.
     */
    public ActivityMain activity;
    /**
     * Set to the same object as activity; used to switch the loading indicator.
     */
    public ActivityMain hostActivity;
    public long timestamp = 0;

    /**
     * Turns the loading indicator on, then either starts the activity with the "Selection" and
     * "GooglePlayServices" extras, leaving the indicator on, or turns it off and shows the dialog.
     * Needs the fragment attached, because it reads activity and getResources().
     */
    public final void startTrivia(String selection) {
        hostActivity.setLoadingVisible(true);

        if (NetworkUtils.isConnected(activity)) {
            Intent intent = new Intent(activity, ActivityTriviaGuessWho.class)
                    .putExtra("Selection", selection)
                    .putExtra("GooglePlayServices", activity.googlePlayAvailable);

            startActivity(intent);
        } else {
            Log.e("FragmentGuessWho", "Connection: No internet connection!");

            hostActivity.setLoadingVisible(false);

            // A failure anywhere in building or showing the dialog is caught and replaced by a
            // short toast with the no-internet text.
            try {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);

                Button buttonClose = view.findViewById(R.id.buttonClose);
                Button buttonRetry = view.findViewById(R.id.buttonRetry);

                alertBuilder.setView(view);

                final AlertDialog alertDialog = alertBuilder.create();

                // A transparent background inset by _10sdp on each side gives the custom layout a
                // margin; it is applied only when the dialog has a window.
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) getResources().getDimension(R.dimen._10sdp));

                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                }

                alertDialog.show();

                // Attached after show; retry is built with this fragment, the dialog and the
                // original selection string.
                buttonClose.setOnClickListener(new DismissDialogListener(alertDialog, 15));
                buttonRetry.setOnClickListener(new DialogClickListener(this, alertDialog, selection, 7));
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(activity, getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity is not an ActivityMain.
        activity = (ActivityMain) getActivity();
        hostActivity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tied to the view lifecycle owner, so the provider is removed with the view and not added
        // twice when the view is recreated.
        requireActivity().addMenuProvider(new FragmentMenuProvider(6, this), getViewLifecycleOwner());
        return inflater.inflate(R.layout.fragment_selection_trivia_guess_who, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RCRelativeLayout rcRelativeLayoutFemales = view.findViewById(R.id.rcRelativeLayoutSelectionFemales);
        RCRelativeLayout rcRelativeLayoutMales = view.findViewById(R.id.rcRelativeLayoutSelectionMales);

        // Both panels use the same listener class and this fragment; only the index 0 or 1 tells
        // them apart.
        rcRelativeLayoutFemales.setOnClickListener(new TriviaGuessWhoClickListener(this, 0));
        rcRelativeLayoutMales.setOnClickListener(new TriviaGuessWhoClickListener(this, 1));

        activity.setTitle(getResources().getString(R.string.navigation_trivia_guess_who));
    }

    public static final int DEFAULT_FLAG = 0;
}

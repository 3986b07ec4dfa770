/*
 * Shows the about screen. It inflates the about layout and adds a menu provider tagged 0 for as
 * long as the view lives. It lists the asset names from a string array, one per line. Clicks on
 * the logo image and on the update row go through AboutClickListener with tags 0 and 1. The update
 * row gets its handler only when the hosting ActivityMain reports Google Play as available;
 * otherwise its label is hidden.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;

import java.util.Arrays;

import app.fmk.ui.AboutClickListener;
import app.fmk.ui.FragmentMenuProvider;

public class FragmentAbout extends Fragment {

    public FragmentActivity activity;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().addMenuProvider(new FragmentMenuProvider(0, this), getViewLifecycleOwner());
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View v, Bundle s) {
        super.onViewCreated(v, s);

        TextView textViewAssets = v.findViewById(R.id.textViewAssets);
        // Arrays.toString gives "[A, B]". The brackets are then stripped and each ", " becomes a
        // newline, so the text reads "A\nB". An empty array yields an empty string.
        textViewAssets.setText(Arrays.toString(getResources().getStringArray(R.array.assets_names)).replaceAll("[\\[\\]]", "").replaceAll(", ", "\n"));

        ImageView imageViewLorvoTia = v.findViewById(R.id.imageViewLorvoTia);
        LinearLayout linearLayoutCheckForUpdates = v.findViewById(R.id.linearLayoutCheckForUpdates);
        TextView textViewCheckForUpdates = v.findViewById(R.id.textViewCheckForUpdates);

        imageViewLorvoTia.setOnClickListener(new AboutClickListener(this, 0));

        // The cast needs the host to be ActivityMain. Without Play, only the label is hidden, and
        // the row gets no click listener.
        if (!((ActivityMain) activity).googlePlayAvailable) {
            textViewCheckForUpdates.setVisibility(View.GONE);
        } else {
            linearLayoutCheckForUpdates.setOnClickListener(new AboutClickListener(this, 1));
        }

        activity.setTitle(getResources().getString(R.string.navigation_about));
    }

    public static final int DEFAULT_ID = 0;

} // End of Class.

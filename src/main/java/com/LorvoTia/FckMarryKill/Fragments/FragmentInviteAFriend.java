/*
 * Shows the invite screen. It inflates the invite layout, sets the title from a string resource
 * and sends share button clicks to ActionClickListener with this fragment and tag 1.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.LorvoTia.FMK.R;

import app.ui.ActionClickListener;

import app.fmk.ui.FragmentMenuProvider;

public class FragmentInviteAFriend extends Fragment {

    /**
     * Set from getActivity in onAttach. onViewCreated uses it to set the title, so the fragment
     * must be attached before its view is created.
     */
    public FragmentActivity activity;

    public long lastClickTime = 0;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new menu provider, tagged 4, is added every time the view is created and removed with
        // the view.
        requireActivity().addMenuProvider(new FragmentMenuProvider(4, this), getViewLifecycleOwner());
        return inflater.inflate(R.layout.fragment_invite_a_friend, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View v, Bundle s) {
        super.onViewCreated(v, s);

        Button shareButton = v.findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new ActionClickListener(this, 1));

        activity.setTitle(getResources().getString(R.string.navigation_invite_a_friend));
    }

    public static final int DEFAULT_ID = 0;

} // End of Class.

/*
 * Manages a user-built list of women's photos for the custom game. Picked photos are copied into
 * the app's files directory as custom_women_ files, shown in a three-column grid, and stored in
 * preferences with three vote tallies per photo. names, votesFck, votesMarry and votesKill are
 * kept parallel: each add here appends a name and a zero to each tally, and saveLists writes the
 * four through a single editor. onViewCreated loads everything from preferences, and
 * updateEmptyView ties the placeholder and the play tile's dimming to the list size. The play
 * tile, the add button and the snackbar's Settings action send clicks to CustomWomenClickListener
 * with tags 0, 1 and 2.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.RCRelativeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import contract.IntentContract;
import contract.UriContract;

import resources.DrawableResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import json.FavoritesJsonWriter;
import json.JsonUtils;

import app.ui.CustomImageAdapter;

import app.fmk.ui.CustomWomenClickListener;
import app.fmk.ui.FileDeleteTask;
import app.fmk.ui.FragmentMenuProvider;
import app.fmk.ui.ScrollToTopObserver;

public class FragmentFckMarryKillCustomWomen extends Fragment {

    public ConstraintLayout rootLayout;

    public TextView playText;
    public ImageView customImage;

    public LinearLayout emptyLayout;

    /**
     * Holds the names returned by copyUriToFile, without the custom_women_ prefix or the .webp
     * suffix. The adapter shares this list object, so an append followed by a notify shows up in
     * the grid.
     */
    public ArrayList<String> names;
    /**
     * Each list holds one tally per name, at the name's index. This fragment only appends zeros
     * here; other values are read from preferences in onViewCreated and onResume.
     */
    public ArrayList<Integer> votesFck, votesMarry, votesKill;

    public CustomImageAdapter adapter;

    public long lastClickTime = 0;

    public ActivityMain activity;

    /**
     * Holds the same ActivityMain as activity, set in onAttach.
     */
    public ActivityMain mainActivity;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ActivityMain) getActivity();
        mainActivity = activity;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu provider is tagged 3 and lives as long as the view.
        requireActivity().addMenuProvider(new FragmentMenuProvider(3, this), getViewLifecycleOwner());
        return inflater.inflate(R.layout.fragment_selection_fck_marry_kill_custom, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View v, Bundle s) {
        super.onViewCreated(v, s);

        // New lists are created on each view creation, so a recreated view starts empty before
        // preferences refill it. The adapter created below must receive these objects.
        names = new ArrayList<>();
        votesFck = new ArrayList<>();
        votesMarry = new ArrayList<>();
        votesKill = new ArrayList<>();

        rootLayout = v.findViewById(R.id.constraintLayoutFckMarryKillCustom);

        RCRelativeLayout rcRelativeLayoutPlay = v.findViewById(R.id.rcRelativeLayoutPlay);

        customImage = v.findViewById(R.id.imageViewCustom);
        customImage.setImageDrawable(DrawableResources.getDrawable(getResources(), R.drawable.selection_main_women, null));

        playText = v.findViewById(R.id.textViewPlay);

        rcRelativeLayoutPlay.setOnClickListener(new CustomWomenClickListener(this, 0));

        // The new names list is empty, so this passes false and leaves the tile undimmed for now.
        // updateEmptyView at the end applies the state for the loaded count.
        setPlayDimmed(names.size() >= 10);

        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        // The grid uses three columns; seven photos take three rows, with one photo in the last
        // row.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives this fragment, the names list and tag 1. Stable IDs are off, so
        // items are tracked by position.
        adapter = new CustomImageAdapter(this, names, 1);
        adapter.setHasStableIds(false);
        adapter.registerAdapterDataObserver(new ScrollToTopObserver(recyclerView, 1));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        FloatingActionButton floatingActionButtonAdd = v.findViewById(R.id.floatingActionButtonAdd);
        floatingActionButtonAdd.setOnClickListener(new CustomWomenClickListener(this, 1));

        emptyLayout = v.findViewById(R.id.linearLayoutEmpty);
        String mPrefsNames = activity.prefs.getString("fck_marry_kill_custom_women", null);
        String mPrefsVotesFck = activity.prefs.getString("fck_marry_kill_custom_women_votes_fck", null);
        String mPrefsVotesMarry = activity.prefs.getString("fck_marry_kill_custom_women_votes_marry", null);
        String mPrefsVotesKill = activity.prefs.getString("fck_marry_kill_custom_women_votes_kill", null);

        // The lists are filled only when all four keys exist. If any key is absent, every list
        // stays empty, so tallies never misalign with names. Loaded names are announced to the
        // grid as one inserted range from index 0.
        if (mPrefsNames != null && mPrefsVotesFck != null && mPrefsVotesMarry != null && mPrefsVotesKill != null) {
            names.addAll(Arrays.asList((String[]) JsonUtils.fromJson(String[].class, mPrefsNames)));
            adapter.notifyItemRangeInserted(0, names.size());
            votesFck.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mPrefsVotesFck)));
            votesMarry.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mPrefsVotesMarry)));
            votesKill.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mPrefsVotesKill)));
        }

        updateEmptyView();

        activity.setTitle("Women (Custom)");
    }

    /**
     * The game stores its tallies while this screen is behind it; they are read again here, as
     * onViewCreated reads them, so that a later remove or add writes them along.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String mPrefsNames = activity.prefs.getString("fck_marry_kill_custom_women", null);
        String mPrefsVotesFck = activity.prefs.getString("fck_marry_kill_custom_women_votes_fck", null);
        String mPrefsVotesMarry = activity.prefs.getString("fck_marry_kill_custom_women_votes_marry", null);
        String mPrefsVotesKill = activity.prefs.getString("fck_marry_kill_custom_women_votes_kill", null);
        if (mPrefsNames != null && mPrefsVotesFck != null && mPrefsVotesMarry != null && mPrefsVotesKill != null) {
            votesFck.clear();
            votesMarry.clear();
            votesKill.clear();
            votesFck.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mPrefsVotesFck)));
            votesMarry.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mPrefsVotesMarry)));
            votesKill.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mPrefsVotesKill)));
        }
    }

    /**
     * With no names, the placeholder is made VISIBLE. With some names, it is set to INVISIBLE,
     * keeping its space. Play stays dimmed until there are ten names: 9 names dim it, 10 do not.
     */
    public final void updateEmptyView() {
        if (names.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.INVISIBLE);
        }

        setPlayDimmed(names.size() < 10);
    }

    /**
     * Dimming applies a zero-saturation filter, sets the image alpha to 128 out of 255 and sets
     * the text to 0.5 alpha. Undimming removes the filter and sets both back to fully opaque.
     */
    public final void setPlayDimmed(boolean dimmed) {
        if (dimmed) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            customImage.setColorFilter(filter);
            customImage.setImageAlpha(128);
            playText.setAlpha(0.5f);
        } else {
            customImage.setColorFilter(null);
            customImage.setImageAlpha(255);
            playText.setAlpha(1f);
        }
    }

    /**
     * Single-image pick. The copy's name is appended and each vote list gets a zero. A cancelled
     * pick (no URI) changes nothing.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new UriContract(0), uri -> {
        if (uri == null) return;
        names.add(copyUriToFile(this, uri));
        // names.size() - 1 is the index of the item just appended. For example, when the list held
        // 6 names, position 6 is inserted.
        adapter.notifyItemInserted(names.size() - 1);

        votesFck.add(0);
        votesMarry.add(0);
        votesKill.add(0);

        updateEmptyView();
        saveLists();
    });

    /**
     * Handles the multi-pick result, but only a RESULT_OK result with non-null data. Several picks
     * come as ClipData; a single pick may come only as getData().
     */
    public final ActivityResultLauncher pickImagesLauncher = registerForActivityResult(new IntentContract(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();

            if (data != null) {
                if (data.getClipData() != null) {
                    // Because start is 0, numberOfImages is the item count. Five picks loop over
                    // indices 0 to 4.
                    int start = 0, numberOfImages = data.getClipData().getItemCount() + start;

                    while (start < numberOfImages) {
                        // copyUriToFile reads names.size() before this append. Each copy in the
                        // loop therefore gets a different suffix, even within one millisecond.
                        names.add(copyUriToFile(this, data.getClipData().getItemAt(start).getUri()));
                        adapter.notifyItemInserted(names.size() - 1);

                        votesFck.add(0);
                        votesMarry.add(0);
                        votesKill.add(0);
                        start++;
                    }

                    // positionRecyclerView on the adapter runs only when exactly three items were
                    // picked together.
                    if (data.getClipData().getItemCount() == 3) {
                        adapter.positionRecyclerView();
                    }
                } else {
                    names.add(copyUriToFile(this, data.getData()));
                    adapter.notifyItemInserted(names.size() - 1);

                    votesFck.add(0);
                    votesMarry.add(0);
                    votesKill.add(0);
                }

                // Both branches reach this point: the placeholder and play tile are refreshed for
                // the new count, then the four lists are saved.
                updateEmptyView();
                saveLists();
            }
        }
    });

    /**
     * Storage permission (below API 29): granted opens the picker, refused offers the app's settings
     * page.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {
            pickImages();
        } else {
            Snackbar.make(rootLayout, "Please allow storage access to add photos", Snackbar.LENGTH_LONG)
                    .setAction("Settings", new CustomWomenClickListener(this, 2)).show();
        }
    });

    /**
     * Saves the names and the three vote lists under the keys onViewCreated and the game read.
     */
    public final void saveLists() {
        // One editor carries all four strings, so they are applied as one batch. apply() writes in
        // the background and reports no result.
        FavoritesJsonWriter jsonWriter = new FavoritesJsonWriter();
        activity.prefs.edit()
                .putString("fck_marry_kill_custom_women", jsonWriter.toJson(names))
                .putString("fck_marry_kill_custom_women_votes_fck", jsonWriter.toJson(votesFck))
                .putString("fck_marry_kill_custom_women_votes_marry", jsonWriter.toJson(votesMarry))
                .putString("fck_marry_kill_custom_women_votes_kill", jsonWriter.toJson(votesKill))
                .apply();
    }

    /**
     * Starts a GET_CONTENT picker for images of any type with multiple selection allowed;
     * pickImagesLauncher receives the result. Any exception from launching shows a toast instead,
     * and the lists are left unchanged.
     */
    public final void pickImages() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);

            pickImagesLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "There appears to be a problem.", Toast.LENGTH_SHORT).show();
        }
    }

    // Copies the content behind the URI into a new file in the app's files directory and returns its name.
    public static String copyUriToFile(FragmentFckMarryKillCustomWomen fragment, Uri uri) {
        ContentResolver resolver = fragment.activity.getContentResolver();
        if (resolver != null) {
            // The copy is named by the current time in milliseconds and the list size, and stored
            // where the grid and the game read it: <filesDir>/custom_women_<name>.webp.
            final String name = System.currentTimeMillis() + "_" + fragment.names.size();
            final File file = new File(fragment.activity.getFilesDir() + "/custom_women_" + name + ".webp");
            try {
                // Returns null if the provider gives no stream. Any IOException while copying also
                // returns null; both streams are closed and the partial copy is removed.
                InputStream inputStream = resolver.openInputStream(uri);
                if (inputStream == null) {
                    return null;
                }
                // inputStream, opened earlier, is closed together with outputStream on leaving the
                // block. This holds even when creating the output file throws.
                try (inputStream; OutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int read;

                    // The loop stops when read returns -1 at the end of the stream. Each write
                    // passes only the bytes just read, at most 1024 per pass.
                    while ((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                file.delete();
                return null;
            }
            return name;
        }
        // Without a content resolver, no file is made and null is returned.
        return null;
    }

    public final void deleteImageAsync(@Nullable String path) {
        // FileDeleteTask runs on a new thread, so this call returns at once. Its second argument
        // is 1, matching the tag given to the women's adapter and scroll observer.
        new Thread(new FileDeleteTask(path, 1)).start();
    }

    public static final int DEFAULT_ID = 0;

} // End of Class.

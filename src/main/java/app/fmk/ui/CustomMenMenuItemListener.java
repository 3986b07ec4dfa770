/*
 * Handles the options menu of the custom men screen, reached through the FragmentMenuProvider
 * built for that screen (provider kind 2). Kind 0 asks for confirmation before removing every
 * photo, and does so only when the fragment holds at least one name. Any other kind, which the
 * provider uses for the remove-ads item, opens ActivityRemoveAds.
 */
package app.fmk.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import app.ui.CustomListDialogClickListener;
import app.ui.NoOpDialogListener;

import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomMen;

/**
 * Lambda-free menu item listener for the FragmentFckMarryKillCustomMen options menu.
 */
public final class CustomMenMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final FragmentMenuProvider menuProvider;
    public final int kind;

    public CustomMenMenuItemListener(FragmentMenuProvider menuProvider, int kind) {
        this.kind = kind;
        this.menuProvider = menuProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0: {
                FragmentFckMarryKillCustomMen fragment = (FragmentFckMarryKillCustomMen) this.menuProvider.fragment;
                if (fragment.names.size() > 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.activity);
                    alertDialogBuilder.setTitle("Remove all photos?");
                    alertDialogBuilder.setMessage("Do you wish to remove all photos from your custom men library?");
                    // The confirmation goes to CustomListDialogClickListener with kind 1 and the
                    // same provider, so it can reach the fragment; the women screen passes kind 2
                    // instead. Cancel gets a NoOpDialogListener, which takes kind 2 here and 3 on
                    // the women screen.
                    alertDialogBuilder.setPositiveButton("Remove", new CustomListDialogClickListener(this.menuProvider, 1));
                    alertDialogBuilder.setNegativeButton("Cancel", new NoOpDialogListener(2));
                    alertDialogBuilder.create().show();
                } else {
                    Toast.makeText(fragment.activity, "No photos to remove.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                FragmentFckMarryKillCustomMen fragment = (FragmentFckMarryKillCustomMen) this.menuProvider.fragment;
                fragment.startActivity(new Intent(fragment.activity, ActivityRemoveAds.class));
                break;
            }
        }
        // Returning false leaves the click unconsumed by this listener; the provider's
        // onMenuItemSelected also declines it.
        return false;
    }
}

/*
 * Handles choices from several dialogs, picked by kind. Kind 0 moves the favorites pager to the
 * chosen page. Kinds 1 and 2 wipe the custom men or women list of the fragment held by a
 * FragmentMenuProvider. Any other kind forwards to s_2.b. A wipe deletes each entry's image file,
 * empties the names and the three vote lists, refreshes the list view, then rewrites the stored
 * JSON so the preferences match the empty lists.
 */
package app.ui;

import android.content.DialogInterface;

import com.LorvoTia.FckMarryKill.ActivityFavorites;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomMen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomWomen;
import com.LorvoTia.FckMarryKill.ViewPagerFixed;

import json.FavoritesJsonWriter;
import app.fmk.ui.FragmentMenuProvider;

public final class CustomListDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The type target must have depends on kind: an ActivityFavorites for 0, a
     * FragmentMenuProvider whose fragment is the men or women list for 1 or 2, and an s_2
     * otherwise.
     */
    public CustomListDialogClickListener(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        switch (this.kind) {
            case 0:
                // Pages only change when which differs from the current item, so picking the page
                // already shown does nothing.
                if (((ViewPagerFixed)((ActivityFavorites)this.target).binding.viewPager).getCurrentItem() != which) {
                    ((ViewPagerFixed)((ActivityFavorites)this.target).binding.viewPager).setCurrentItem(which);
                }
                return;
            case 1:
                // The count is read before the list is cleared, because notifyItemRangeRemoved
                // needs the number of rows that were on screen.
                int menCount = ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).names.size();
                // Each image path is the files directory plus custom_men_, the name and .webp, so
                // a name X gives <filesDir>/custom_men_X.webp.
                for (int j = 0; j < menCount; ++j) {
                    ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).deleteImageAsync(((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).activity.getFilesDir() + "/custom_men_" + (String)((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).names.get(j) + ".webp");
                }
                ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).names.clear();
                ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).adapter.notifyItemRangeRemoved(0, menCount);
                ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).votesFck.clear();
                ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).votesMarry.clear();
                ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).votesKill.clear();
                ((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).updateEmptyView();
                // All four keys are removed and rewritten with the JSON of the emptied lists in
                // one editor, so they are saved together. apply() updates the in-memory
                // preferences at once and writes to disk in the background.
                FavoritesJsonWriter menWriter = new FavoritesJsonWriter();
                (((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).activity.prefs.edit().remove("fck_marry_kill_custom_men").putString("fck_marry_kill_custom_men", menWriter.toJson(((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).names)).remove("fck_marry_kill_custom_men_votes_fck")
                        .putString("fck_marry_kill_custom_men_votes_fck", menWriter.toJson(((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).votesFck)).remove("fck_marry_kill_custom_men_votes_marry").putString("fck_marry_kill_custom_men_votes_marry", menWriter.toJson(((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).votesMarry))
                        .remove("fck_marry_kill_custom_men_votes_kill")
                        .putString("fck_marry_kill_custom_men_votes_kill", menWriter.toJson(((FragmentFckMarryKillCustomMen)((FragmentMenuProvider)this.target).fragment).votesKill))).apply();
                return;
            // Mirrors kind 1 for the women fragment, with custom_women_ file names and keys. The
            // two branches have to be changed together to stay in step.
            case 2:
                int womenCount = ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).names.size();
                for (int k = 0; k < womenCount; ++k) {
                    ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).deleteImageAsync(((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).activity.getFilesDir() + "/custom_women_" + (String)((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).names.get(k) + ".webp");
                }
                ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).names.clear();
                ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).adapter.notifyItemRangeRemoved(0, womenCount);
                ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).votesFck.clear();
                ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).votesMarry.clear();
                ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).votesKill.clear();
                ((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).updateEmptyView();
                // As with the men list, the names and vote lists are already empty here, so the
                // JSON written under each key describes empty lists.
                FavoritesJsonWriter womenWriter = new FavoritesJsonWriter();
                (((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).activity.prefs.edit().remove("fck_marry_kill_custom_women").putString("fck_marry_kill_custom_women", womenWriter.toJson(((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).names)).remove("fck_marry_kill_custom_women_votes_fck")
                        .putString("fck_marry_kill_custom_women_votes_fck", womenWriter.toJson(((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).votesFck)).remove("fck_marry_kill_custom_women_votes_marry").putString("fck_marry_kill_custom_women_votes_marry", womenWriter.toJson(((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).votesMarry))
                        .remove("fck_marry_kill_custom_women_votes_kill")
                        .putString("fck_marry_kill_custom_women_votes_kill", womenWriter.toJson(((FragmentFckMarryKillCustomWomen)((FragmentMenuProvider)this.target).fragment).votesKill))).apply();
                return;
            // Any kind outside 0 to 2 lands here, so target must then be an s_2 instance.
            default:
                com.vungle.ads.internal.presenter.s_2.b((com.vungle.ads.internal.presenter.s_2)this.target, dialog, which);
        }
    }
}

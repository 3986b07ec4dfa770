/*
 * Turns taps on the fck-marry-kill screen into changes of the activity's state. Each listener
 * holds one fixed code, and onClick switches on it. For codes 0 to 8 it checks locked and then
 * resultsShown. Before results, it records the pick in photo1Choice, photo2Choice or photo3Choice,
 * calls updateVotes and recolours the buttons. After results, it calls refreshPhotos instead.
 * Codes of 10 and up post an update and start a new AuthRetryHelper load without looking at either
 * flag, so they still work while picks are locked.
 */
package app.ui;

import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

import auth.AuthRetryHelper;

/**
 * Click codes are 0-2 for fck on slots 1-3, 3-5 for marry, 6-8 for kill, 9 to refresh photos after
 * results, 10 or higher to load the data again. A round value of 0 means that category has
 * not been picked yet.
 */
public final class FckMarryKillClickListener implements View.OnClickListener {
    /**
     * All state read and written here lives on the activity: locked, resultsShown, the three photo
     * choices, views and selection. The listener keeps nothing of its own, so many listeners on
     * one activity always see the same picks.
     */
    public final ActivityFckMarryKill activity;
    /**
     * Fixed when the listener is built. Each click runs only the switch branch for this code.
     */
    public final int index;

    public FckMarryKillClickListener(ActivityFckMarryKill activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each code from 0 to 8 is one cell of a three by three grid: code / 3 gives the photo (0
        // is photo 1) and code % 3 gives the category (0 fck, 1 marry, 2 kill). For example, code
        // 5 is photo 2, kill.
        switch (index) {
            case 0:
                // While locked is true, codes 0 to 8 do nothing at all, including the refresh
                // after results. Code 9 and the load codes do not check this flag.
                if (!activity.locked) {
                    // Once resultsShown is true, every pick button calls refreshPhotos, whatever
                    // choices are stored.
                    if (!activity.resultsShown) {
                        // Photo 1 can take fck only if it has no choice yet and no other photo
                        // has fck. This keeps the three categories on three different photos.
                        if (activity.photo1Choice == 0 && activity.photo2Choice != 1 && activity.photo3Choice != 1) {
                            // Choice values are 1 for fck, 2 for marry and 3 for kill, so the
                            // value stored here matches the category of the tapped button.
                            activity.photo1Choice = 1;

                            // updateVotes runs after the choice is set, so it sees the new pick.
                            activity.updateVotes();

                            // The chosen button keeps its colour. The photo's other buttons and the
                            // other photos' fck buttons are dimmed with 0.2F and 0.92F, which marks
                            // them as no longer available.
                            activity.restoreColor(activity.views.imageViewFckPhoto1);
                            activity.desaturate(activity.views.imageViewMarryPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto1, 0.2F, 0.92F);

                            activity.desaturate(activity.views.imageViewFckPhoto2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewFckPhoto3, 0.2F, 0.92F);

                        }
                        else if (activity.photo1Choice == 1) {
                            // Reached only when this photo already holds fck and fck is tapped
                            // again. If photo 1 holds another category, for example 2, neither
                            // test matches and the tap is ignored.
                            activity.desaturateAll();
                        }
                    }
                    else {
                        // The same refresh runs from all nine pick codes once results are up.
                        activity.refreshPhotos();
                    }
                }
                break;
            // Marry on photo 1, with the same structure as code 0 and value 2.
            case 1:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        // Example: photo3Choice is 2, so marry is already taken, this test fails
                        // and photo1Choice stays 0.
                        if (activity.photo1Choice == 0 && activity.photo2Choice != 2 && activity.photo3Choice != 2) {
                            activity.photo1Choice = 2;

                            // updateVotes again runs only after the new value is stored.
                            activity.updateVotes();

                            activity.restoreColor(activity.views.imageViewMarryPhoto1);
                            activity.desaturate(activity.views.imageViewFckPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto1, 0.2F, 0.92F);

                            // Marry is now used, so the marry buttons of photos 2 and 3 are dimmed
                            // with the same factors.
                            activity.desaturate(activity.views.imageViewMarryPhoto2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewMarryPhoto3, 0.2F, 0.92F);

                        }
                        else if (activity.photo1Choice == 2) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Kill on photo 1, value 3.
            case 2:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.photo1Choice == 0 && activity.photo2Choice != 3 && activity.photo3Choice != 3) {
                            activity.photo1Choice = 3;

                            activity.updateVotes();

                            // The kill button keeps its colour while fck and marry on photo 1 and
                            // kill on photos 2 and 3 are dimmed.
                            activity.restoreColor(activity.views.imageViewKillPhoto1);
                            activity.desaturate(activity.views.imageViewFckPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewMarryPhoto1, 0.2F, 0.92F);

                            activity.desaturate(activity.views.imageViewKillPhoto2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto3, 0.2F, 0.92F);

                        }
                        else if (activity.photo1Choice == 3) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Codes 3 to 5 act on photo 2. They check and set photo2Choice and test photos 1 and 3
            // for clashes.
            case 3:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        // Same rule for photo 2: it needs no choice yet, and the category still
                        // free on photos 1 and 3.
                        if (activity.photo2Choice == 0 && activity.photo1Choice != 1 && activity.photo3Choice != 1) {
                            activity.photo2Choice = 1;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.imageViewFckPhoto2);
                            activity.desaturate(activity.views.imageViewMarryPhoto2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto2, 0.2F, 0.92F);

                            // For photo 2 the cross-photo dimming hits photos 1 and 3 in the
                            // chosen column.
                            activity.desaturate(activity.views.imageViewFckPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewFckPhoto3, 0.2F, 0.92F);

                        }
                        else if (activity.photo2Choice == 1) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Marry on photo 2, value 2.
            case 4:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.photo2Choice == 0 && activity.photo1Choice != 2 && activity.photo3Choice != 2) {
                            activity.photo2Choice = 2;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.imageViewMarryPhoto2);
                            activity.desaturate(activity.views.imageViewFckPhoto2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto2, 0.2F, 0.92F);

                            activity.desaturate(activity.views.imageViewMarryPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewMarryPhoto3, 0.2F, 0.92F);

                        }
                        else if (activity.photo2Choice == 2) {
                            // Tapping marry on photo 2 again after choosing it reaches
                            // desaturateAll.
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Kill on photo 2, value 3.
            case 5:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.photo2Choice == 0 && activity.photo1Choice != 3 && activity.photo3Choice != 3) {
                            activity.photo2Choice = 3;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.imageViewKillPhoto2);
                            activity.desaturate(activity.views.imageViewFckPhoto2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewMarryPhoto2, 0.2F, 0.92F);

                            activity.desaturate(activity.views.imageViewKillPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto3, 0.2F, 0.92F);

                        }
                        else if (activity.photo2Choice == 3) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Codes 6 to 8 act on photo 3, with photos 1 and 2 as the others checked.
            case 6:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        // Same rule for photo 3: it needs no choice yet, and the category still
                        // free on photos 1 and 2.
                        if (activity.photo3Choice == 0 && activity.photo1Choice != 1 && activity.photo2Choice != 1) {
                            activity.photo3Choice = 1;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.imageViewFckPhoto3);
                            activity.desaturate(activity.views.imageViewMarryPhoto3, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.imageViewFckPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewFckPhoto2, 0.2F, 0.92F);

                        }
                        else if (activity.photo3Choice == 1) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Marry on photo 3, value 2.
            case 7:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.photo3Choice == 0 && activity.photo1Choice != 2 && activity.photo2Choice != 2) {
                            activity.photo3Choice = 2;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.imageViewMarryPhoto3);
                            activity.desaturate(activity.views.imageViewFckPhoto3, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.imageViewMarryPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewMarryPhoto2, 0.2F, 0.92F);

                        }
                        else if (activity.photo3Choice == 2) {
                            // A repeat tap on an already chosen marry for photo 3 ends here.
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Kill on photo 3, value 3. Once all three photos hold distinct values 1, 2 and 3, no
            // pick code can change them before results.
            case 8:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.photo3Choice == 0 && activity.photo1Choice != 3 && activity.photo2Choice != 3) {
                            activity.photo3Choice = 3;

                            activity.updateVotes();

                            // Only the chosen kill button of photo 3 keeps its colour.
                            activity.restoreColor(activity.views.imageViewKillPhoto3);

                            activity.desaturate(activity.views.imageViewFckPhoto3, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewMarryPhoto3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.imageViewKillPhoto1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.imageViewKillPhoto2, 0.2F, 0.92F);

                        }
                        else if (activity.photo3Choice == 3) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            // Unlike codes 0 to 8, code 9 ignores locked. Without results shown, it does nothing.
            case 9:
                if (activity.resultsShown) {
                   activity.refreshPhotos();
                }
                break;
            // Codes 10 to 12 are identical. Each posts an update and then starts a fresh helper
            // with loadData().
            case 10: {
                int i = ActivityFckMarryKill.ZERO_INDEX;
                // The update is posted first. Then a new helper is built from the activity's
                // current selection, so a selection changed since the screen opened is used for
                // this load.
                activity.postUpdate();
                // Every tap makes a new AuthRetryHelper, and none is reused between taps.
                AuthRetryHelper task = new AuthRetryHelper(activity, activity, activity.selection);
                task.loadData();
                break;
            }
            case 11: {
                int i1 = ActivityFckMarryKill.ZERO_INDEX;
                activity.postUpdate();
                AuthRetryHelper task = new AuthRetryHelper(activity, activity, activity.selection);
                task.loadData();
                break;
            }
            case 12: {
                int i2 = ActivityFckMarryKill.ZERO_INDEX;
                activity.postUpdate();
                AuthRetryHelper task = new AuthRetryHelper(activity, activity, activity.selection);
                task.loadData();
                break;
            }
            // Code 13 and every higher value, including 15 and unknown codes, do the same as 10 to
            // 12.
            case 13: {
                // The listener for code 15 is never matched by a case, so it lands in default with
                // the same steps.
                int i3 = ActivityFckMarryKill.ZERO_INDEX;
                activity.postUpdate();
                AuthRetryHelper task = new AuthRetryHelper(activity, activity, activity.selection);
                task.loadData();
                break;
            }
            case 14: {
                int i4 = ActivityFckMarryKill.ZERO_INDEX;
                activity.postUpdate();
                AuthRetryHelper task = new AuthRetryHelper(activity, activity, activity.selection);
                task.loadData();
                break;
            }
            default: {
                int i5 = ActivityFckMarryKill.ZERO_INDEX;
                activity.postUpdate();
                AuthRetryHelper task = new AuthRetryHelper(activity, activity, activity.selection);
                task.loadData();
                break;
            }
        }
    }
}

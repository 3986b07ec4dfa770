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
    public final ActivityFckMarryKill activity;
    public final int index;

    public FckMarryKillClickListener(ActivityFckMarryKill activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // While locked, choice buttons do nothing. Once results are shown, any choice
                // button refreshes the photos instead of voting.
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        // Fck can go to a slot only if fck is still unpicked and that slot is not
                        // already married or killed. This keeps the three categories on three
                        // different slots.
                        if (activity.fckRound == 0 && activity.marryRound != 1 && activity.killRound != 1) {
                            activity.fckRound = 1;

                            // updateVotes runs after the round is set, so it sees the new pick.
                            activity.updateVotes();

                            // The chosen button keeps its colour. The other fck buttons and the
                            // other categories' buttons on the same slot are dimmed with 0.2F and
                            // 0.92F, which marks them as no longer available.
                            activity.restoreColor(activity.views.fckButton1);
                            activity.desaturate(activity.views.fckButton2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.fckButton3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.marryButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton1, 0.2F, 0.92F);

                        }
                        else if (activity.fckRound == 1) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 1:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.fckRound == 0 && activity.marryRound != 2 && activity.killRound != 2) {
                            activity.fckRound = 2;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.fckButton2);
                            activity.desaturate(activity.views.fckButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.fckButton3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.marryButton2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton2, 0.2F, 0.92F);

                        }
                        else if (activity.fckRound == 2) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 2:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.fckRound == 0 && activity.marryRound != 3 && activity.killRound != 3) {
                            activity.fckRound = 3;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.fckButton3);
                            activity.desaturate(activity.views.fckButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.fckButton2, 0.2F, 0.92F);

                            activity.desaturate(activity.views.marryButton3, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton3, 0.2F, 0.92F);

                        }
                        else if (activity.fckRound == 3) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 3:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        // Same rule for marry: it needs marry unpicked and the slot free of fck
                        // and kill.
                        if (activity.marryRound == 0 && activity.fckRound != 1 && activity.killRound != 1) {
                            activity.marryRound = 1;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.marryButton1);
                            activity.desaturate(activity.views.marryButton2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.marryButton3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.fckButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton1, 0.2F, 0.92F);

                        }
                        else if (activity.marryRound == 1) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 4:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.marryRound == 0 && activity.fckRound != 2 && activity.killRound != 2) {
                            activity.marryRound = 2;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.marryButton2);
                            activity.desaturate(activity.views.marryButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.marryButton3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.fckButton2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton2, 0.2F, 0.92F);

                        }
                        else if (activity.marryRound == 2) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 5:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.marryRound == 0 && activity.fckRound != 3 && activity.killRound != 3) {
                            activity.marryRound = 3;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.marryButton3);
                            activity.desaturate(activity.views.marryButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.marryButton2, 0.2F, 0.92F);

                            activity.desaturate(activity.views.fckButton3, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton3, 0.2F, 0.92F);

                        }
                        else if (activity.marryRound == 3) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 6:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        // Same rule for kill: it needs kill unpicked and the slot free of fck and
                        // marry.
                        if (activity.killRound == 0 && activity.fckRound != 1 && activity.marryRound != 1) {
                            activity.killRound = 1;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.killButton1);
                            activity.desaturate(activity.views.killButton2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.fckButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.marryButton1, 0.2F, 0.92F);

                        }
                        else if (activity.killRound == 1) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 7:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.killRound == 0 && activity.fckRound != 2 && activity.marryRound != 2) {
                            activity.killRound = 2;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.killButton2);
                            activity.desaturate(activity.views.killButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton3, 0.2F, 0.92F);

                            activity.desaturate(activity.views.fckButton2, 0.2F, 0.92F);
                            activity.desaturate(activity.views.marryButton2, 0.2F, 0.92F);

                        }
                        else if (activity.killRound == 2) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 8:
                if (!activity.locked) {
                    if (!activity.resultsShown) {
                        if (activity.killRound == 0 && activity.fckRound != 3 && activity.marryRound != 3) {
                            activity.killRound = 3;

                            activity.updateVotes();

                            activity.restoreColor(activity.views.killButton3);

                            activity.desaturate(activity.views.killButton1, 0.2F, 0.92F);
                            activity.desaturate(activity.views.killButton2, 0.2F, 0.92F);

                            activity.desaturate(activity.views.fckButton3, 0.2F, 0.92F);
                            activity.desaturate(activity.views.marryButton3, 0.2F, 0.92F);

                        }
                        else if (activity.killRound == 3) {
                            activity.desaturateAll();
                        }
                    }
                    else {
                        activity.refreshPhotos();
                    }
                }
                break;
            case 9:
                // Code 9 acts only after results are shown; before that, the tap is ignored.
                if (activity.resultsShown) {
                   activity.refreshPhotos();
                }
                break;
            // Codes 10 to 12 are identical. Each posts an update and then starts a fresh helper
            // with loadData().
            case 10: {
                int i = ActivityFckMarryKill.ZERO_INDEX;
                activity.postUpdate();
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

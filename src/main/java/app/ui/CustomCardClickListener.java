/*
 * Handles taps on nine option cards, arranged as three choices of three options each, by reading
 * and writing vote state kept on the activity. Each choice field holds 0 while unset, or the
 * option number 1 to 3 once picked. A tap assigns an option only when its choice is still 0 and no
 * other choice already holds that option, so set choices always hold distinct options. A
 * successful pick stores the option, calls recordVote, restores the picked card's color and passes
 * four other cards to desaturateView. When hasVoted is true, a card tap calls nextRound instead,
 * and while inputEnabled is true the nine card actions do nothing.
 */
package app.ui;

import android.view.View;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;

/**
 * The listener keeps no state of its own beyond the action number and the activity, and every
 * decision reads the activity's fields at click time, so one instance per card stays correct
 * across rounds.
 */
public final class CustomCardClickListener implements View.OnClickListener {
    /**
     * Card number: 0 to 2 are options 1 to 3 of choice1, 3 to 5 those of choice2 and 6 to 8 those
     * of choice3, so choice = action / 3 + 1 and option = action % 3 + 1; for example action 7
     * gives choice3, option 2. Any other value takes the default branch.
     */
    public final int action;
    /**
     * Holds the choice fields, the flags and the view bindings that every branch reads and
     * changes.
     */
    public final ActivityFckMarryKillCustom activity;

    public CustomCardClickListener(ActivityFckMarryKillCustom activityFckMarryKillCustom, int action) {
        this.action = action;
        this.activity = activityFckMarryKillCustom;
    }

    // Picking an option dims the other options of the same choice and the same option of the other choices
    @Override
    public final void onClick(View view) {
        int action = this.action;
        ActivityFckMarryKillCustom activityFckMarryKillCustom = this.activity;
        // Every card branch keeps the same order of checks: the inputEnabled gate, then hasVoted,
        // then the conflict check, then assign and repaint. A change to one branch should be
        // mirrored in the other eight, since they differ only in which choice field, option number
        // and cards they use.
        switch (action) {
            case 0:
                // Card taps act only while inputEnabled is false; when it is true the tap is
                // dropped with no state change and no call on the activity.
                if (!activityFckMarryKillCustom.inputEnabled) {
                    // Before hasVoted is true a tap tries to pick an option; after it, the same
                    // tap falls through to nextRound at the end of this branch.
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice1;
                        // The pick is refused when choice1 already has a value, or when option 1
                        // is already held by choice2 or choice3. Example: choice1 == 0 and choice2
                        // == 1, so the test is true, current is 0 and not 1, and the tap does
                        // nothing.
                        if (current != 0 || (activityFckMarryKillCustom.choice2 == 1 || activityFckMarryKillCustom.choice3 == 1)) {
                            // Tapping the option this choice already holds calls
                            // resetPhotoFilters; tapping a different option of a choice that is
                            // already set is ignored.
                            if (current == 1) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        // The option is stored first and recordVote is called after it, so choice1
                        // already holds 1 when recordVote runs.
                        activityFckMarryKillCustom.choice1 = 1;
                        activityFckMarryKillCustom.recordVote();
                        // Every dim call in this file passes the same 0.2f and 0.92f, so all
                        // unavailable cards look alike; change them together.
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice1Option1);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option1, 0.2f, 0.92f);
                        return;
                    }
                    // Once hasVoted is true, a tap on any of the nine cards moves on through
                    // nextRound, as the default branch does.
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 2 of choice1; same flow as case 0 with option number 2.
            case 1:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice1;
                        // Example: choice3 == 2 blocks this pick even while choice1 is still 0.
                        if (current != 0 || (activityFckMarryKillCustom.choice2 == 2 || activityFckMarryKillCustom.choice3 == 2)) {
                            if (current == 2) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        activityFckMarryKillCustom.choice1 = 2;
                        activityFckMarryKillCustom.recordVote();
                        // Card 2 of choice1 regains its color, while options 1 and 3 of choice1
                        // and option 2 of choice2 and choice3 are dimmed.
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice1Option2);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option2, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 3 of choice1; same flow with option number 3.
            case 2:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice1;
                        if (current != 0 || (activityFckMarryKillCustom.choice2 == 3 || activityFckMarryKillCustom.choice3 == 3)) {
                            if (current == 3) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        activityFckMarryKillCustom.choice1 = 3;
                        activityFckMarryKillCustom.recordVote();
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice1Option3);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option3, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 1 of choice2: from here the tested field is choice2, and the conflict check
            // looks at choice1 and choice3.
            case 3:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice2;
                        if (current != 0 || (activityFckMarryKillCustom.choice1 == 1 || activityFckMarryKillCustom.choice3 == 1)) {
                            // A second tap on option 1 while choice2 already holds 1 calls
                            // resetPhotoFilters and changes no choice field.
                            if (current == 1) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        activityFckMarryKillCustom.choice2 = 1;
                        activityFckMarryKillCustom.recordVote();
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice2Option1);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option1, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 2 of choice2 (action 4 = 3 + 1).
            case 4:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice2;
                        if (current != 0 || (activityFckMarryKillCustom.choice1 == 2 || activityFckMarryKillCustom.choice3 == 2)) {
                            if (current == 2) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        // Example: choice1 == 1 and choice3 == 3 leave option 2 free, so choice2
                        // becomes 2 and the three choices hold distinct options.
                        activityFckMarryKillCustom.choice2 = 2;
                        activityFckMarryKillCustom.recordVote();
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice2Option2);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option2, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 3 of choice2.
            case 5:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice2;
                        if (current != 0 || (activityFckMarryKillCustom.choice1 == 3 || activityFckMarryKillCustom.choice3 == 3)) {
                            if (current == 3) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        activityFckMarryKillCustom.choice2 = 3;
                        activityFckMarryKillCustom.recordVote();
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice2Option3);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option3, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 1 of choice3; conflicts are checked in choice1 and choice2.
            case 6:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice3;
                        if (current != 0 || (activityFckMarryKillCustom.choice1 == 1 || activityFckMarryKillCustom.choice2 == 1)) {
                            if (current == 1) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        activityFckMarryKillCustom.choice3 = 1;
                        activityFckMarryKillCustom.recordVote();
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice3Option1);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option1, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 2 of choice3.
            case 7:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice3;
                        if (current != 0 || (activityFckMarryKillCustom.choice1 == 2 || activityFckMarryKillCustom.choice2 == 2)) {
                            if (current == 2) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        activityFckMarryKillCustom.choice3 = 2;
                        activityFckMarryKillCustom.recordVote();
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice3Option2);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option2, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Option 3 of choice3, the last card number.
            case 8:
                if (!activityFckMarryKillCustom.inputEnabled) {
                    if (!activityFckMarryKillCustom.hasVoted) {
                        int current = activityFckMarryKillCustom.choice3;
                        if (current != 0 || (activityFckMarryKillCustom.choice1 == 3 || activityFckMarryKillCustom.choice2 == 3)) {
                            if (current == 3) {
                                activityFckMarryKillCustom.resetPhotoFilters();
                                return;
                            }
                            return;
                        }
                        activityFckMarryKillCustom.choice3 = 3;
                        activityFckMarryKillCustom.recordVote();
                        activityFckMarryKillCustom.restoreColor(activityFckMarryKillCustom.binding.choice3Option3);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option1, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice3Option2, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice1Option3, 0.2f, 0.92f);
                        activityFckMarryKillCustom.desaturateView(activityFckMarryKillCustom.binding.choice2Option3, 0.2f, 0.92f);
                        return;
                    }
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
            // Any action outside 0 to 8 only advances the round, and unlike the card branches it
            // does not read inputEnabled, so such a view calls nextRound whenever hasVoted is
            // true.
            default:
                if (activityFckMarryKillCustom.hasVoted) {
                    activityFckMarryKillCustom.nextRound();
                    return;
                }
                return;
        }
    }
}

/*
 * Debounces taps on the two selection buttons through the fragment's lastClickTime and opens the
 * matching selection. Kind 0 passes "Females" to openSelection, and any other kind passes "Males".
 */
package app.fmk.ui;

import android.os.SystemClock;
import android.view.View;

import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKill;

/**
 * Lambda-free click listener for the FragmentFckMarryKill selection buttons.
 */
public final class FckMarryKillClickListener implements View.OnClickListener {

    public final FragmentFckMarryKill fragment;
    public final int kind;

    public FckMarryKillClickListener(FragmentFckMarryKill fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Ignore taps that come within a second of the last one.
                if (SystemClock.elapsedRealtime() - this.fragment.lastClickTime >= 1000L) {
                    this.fragment.lastClickTime = SystemClock.elapsedRealtime();
                    this.fragment.openSelection("Females");
                }
                break;
            default:
                // Both buttons share one timestamp, so a tap on either blocks the other for a
                // second as well. For example, with Females at 2000 ms and then Males at 2500 ms,
                // the Males tap is ignored.
                if (SystemClock.elapsedRealtime() - this.fragment.lastClickTime >= 1000L) {
                    this.fragment.lastClickTime = SystemClock.elapsedRealtime();
                    this.fragment.openSelection("Males");
                }
                break;
        }
    }
}

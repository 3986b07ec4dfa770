/*
 * Starts a most-voted round for the tapped card, with a one-second guard stored on the fragment.
 * elapsedRealtime counts from boot and does not follow wall-clock changes, so the guard holds even
 * if the user changes the clock.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;

import com.LorvoTia.FckMarryKill.Fragments.FragmentTriviaMostVoted;

/**
 * Click listener for the FragmentTriviaMostVoted selection cards: kind 0 starts Females, any other kind Males.
 */
public final class TriviaMostVotedClickListener implements View.OnClickListener {

    public final FragmentTriviaMostVoted fragment;
    public final int kind;

    public TriviaMostVotedClickListener(FragmentTriviaMostVoted fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Taps within a second of the last accepted one are ignored; both cards share the window.
        if (SystemClock.elapsedRealtime() - this.fragment.timestamp < 1000L) return;
        // The timestamp is set only on an accepted tap. If the last accepted tap was at 5000 ms, a
        // tap at 5800 ms (gap 800) is dropped and one at 6000 ms (gap 1000) passes.
        this.fragment.timestamp = SystemClock.elapsedRealtime();
        this.fragment.startTrivia(this.kind == 0 ? "Females" : "Males");
    }
}

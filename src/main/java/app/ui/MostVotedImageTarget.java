/*
 * Receives Glide's result for one Most Voted photo, identified by index, and updates the
 * activity's round state from it. On failure, it sets pendingFlag, increments the shared counter,
 * and either posts a kind-16 DelayedTaskDispatcher that calls onRetry or shows the server error
 * dialog. On success, it posts a kind-12 TaskDispatcher with the drawable, resets the round flags,
 * clears the counter and starts the timer for index.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class MostVotedImageTarget extends CustomTarget<Drawable> {
	public final ActivityTriviaMostVoted activity;
	public final int index;

	public MostVotedImageTarget(ActivityTriviaMostVoted activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	/**
	 * No placeholder is shown while loading, and nothing is changed when the request is cleared.
	 */
	@Override
	public final void onLoadStarted(Drawable placeholder) {
	}

	@Override
	public final void onLoadCleared(Drawable placeholder) {
	}

	@Override
	public final void onLoadFailed(Drawable errorDrawable) {
		ActivityTriviaMostVoted act = activity;
		// pendingFlag lets only one failure be handled. It is set here and never cleared in this
		// class.
		if (!act.pendingFlag) {
			act.pendingFlag = true;
			act.answerRevealed = false;
			act.counter++;

			// Up to three retries run 400 ms apart. The fourth failure shows the server error
			// dialog with the "refresh" action.
			if (act.counter < 4) {
				new Handler(Looper.getMainLooper()).postDelayed(
						new DelayedTaskDispatcher(this, 16), 400);
			} else {
				act.showErrorDialog(R.string.error_dialog_title_problem_server,
						R.string.error_dialog_text_problem_server, "refresh");
			}
		}
	}

	@Override
	public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
		Drawable d = resource;
		ActivityTriviaMostVoted act = activity;
		act.timerActive = true;
		// Glide delivers this callback on the main thread, so the posted task runs only after this
		// method returns, when the flags below are already set.
		new Handler(Looper.getMainLooper()).post(new TaskDispatcher(12, this, d));

		act.answered = false;
		act.autoAdvance = false;
		// The counter is reset once an image arrives, so the next round gets the full retry
		// budget.
		act.counter = 0;
		act.answerRevealed = true;
		act.waitingForAnswer = true;
		// The 15,000 ms countdown starts only once the image is ready.
		act.startTimer(15_000, index, false);
	}
}

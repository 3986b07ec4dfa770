/*
 * Receives Glide image loads for either the guess-who trivia screen (kind 0) or a photo popup (any
 * other kind). On success the drawable is handed to showDrawable. For kind 0 it resets the round
 * state and restarts the timer, and for the popup it sets the image and shows it. On failure kind
 * 0 schedules a retry or an error dialog, while the popup hides progress, clears the adapter's
 * ready flag and makes a guarded FirebaseAuth call.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTop10;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.PhotoPopup;
import com.google.firebase.auth.FirebaseAuth;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends CustomTarget<Drawable> {

	public final int kind;
	/**
	 * Holds an ActivityTriviaGuessWho for kind 0 and a PhotoPopup otherwise; each use casts it to
	 * that type.
	 */
	public final KeyEvent.Callback callback;

	public ImageTarget(KeyEvent.Callback callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
		switch (kind) {
			case 0:
				showDrawable(resource);
				break;
			default:
				showDrawable(resource);
				break;
		}
	}

	public final void showDrawable(Drawable resource) {
		switch (kind) {
			case 0: {
				((ActivityTriviaGuessWho) callback).isTimerActive = true;

				// Posted to the main looper, so the task carrying the drawable runs only after
				// this method has set the flags below and called startTimer.
				new Handler(Looper.getMainLooper()).post(new TaskDispatcher(10, this, resource));

				((ActivityTriviaGuessWho) callback).isNavigating = false;
				((ActivityTriviaGuessWho) callback).restartTimer = false;
				((ActivityTriviaGuessWho) callback).retryCount = 0;
				((ActivityTriviaGuessWho) callback).roundFinished = true;
				((ActivityTriviaGuessWho) callback).isTimerPaused = true;
				((ActivityTriviaGuessWho) callback).startTimer(15000, false);
				break;
			}
			default: {
				((PhotoPopup) callback).photoView.setImageDrawable(resource);
				((PhotoPopup) callback).showPopup();

				// The lock listener is optional; when one is present, its ready flag is cleared
				// once the photo is shown.
				if (((PhotoPopup) callback).getListenerLockClick() != null) {
					((Top10Adapter) ((PhotoPopup) callback).getListenerLockClick()).ready = false;
				}
				break;
			}
		}
	}

	@Override
	public final void onLoadCleared(Drawable errorDrawable) {

	}

	@Override
	public final void onLoadFailed(Drawable placeholder) {
		switch (kind) {
			case 0: {
				// Handles a failure only while no correction is pending; the flag is set before
				// the retry is scheduled, so a repeat failure in the meantime is ignored.
				if (!((ActivityTriviaGuessWho) callback).isCorrectionPending) {
					((ActivityTriviaGuessWho) callback).isCorrectionPending = true;
					((ActivityTriviaGuessWho) callback).roundFinished = false;
					((ActivityTriviaGuessWho) callback).retryCount++;
					// Retry up to three times before reporting a server problem
					if (((ActivityTriviaGuessWho) callback).retryCount < 4) {
						// retryCount 1 to 3 retries after 400 ms. The fourth failure shows the
						// server error dialog instead.
						new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskDispatcher(this, 14), 400L);
					} else {
						((ActivityTriviaGuessWho) callback).showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "refresh");
					}
				}
				break;
			}
			default: {
				if (((PhotoPopup) callback).getListenerMaximizeClick() != null) {
					((ActivityTop10) ((PhotoPopup) callback).getListenerMaximizeClick()).setProgressVisible(false);
				}

				if (((PhotoPopup) callback).getListenerLockClick() != null) {
					((Top10Adapter) ((PhotoPopup) callback).getListenerLockClick()).ready = false;
				}

				// Any exception from the FirebaseAuth calls is printed and swallowed, so this
				// handler never throws. When field f is null, it calls d() on a fresh
				// getInstance().
				try {
					final FirebaseAuth auth = FirebaseAuth.getInstance();
					if (auth.f == null) {
						FirebaseAuth.getInstance().d();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

/*
 * Runs tournament loading steps posted with an action string, where mode picks the step. Mode 0
 * sends a JSON request for the action when online, or reports the error when not. Mode 1 shows a
 * no-internet dialog whose retry button goes back through DialogClickListener mode 2; for
 * "jsonParse" or "refresh" it also posts mode 2 of this runnable. Mode 2 and higher hide the
 * loading view and show a retry button bound to TournamentClickListener mode 3 or 4, depending on
 * the action.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTournament;

import request.JsonRequest;
import network.NetworkUtils;

public final class TournamentDialogRunnable implements Runnable {
	public final int mode;
	public final ActivityTournament activity;
	public final String action;

	public TournamentDialogRunnable(ActivityTournament activity, String action, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void run() {
		String selection = action;
		switch (mode) {
			case 0: {
				if (NetworkUtils.isConnected(activity)) {
					try {
						JsonRequest request = new JsonRequest(selection, new TournamentJsonCallback(activity), new TournamentJsonCallback(activity));
						request.setShouldCache(false);
						com.android.billingclient.api.y_2.d(activity).a(request);
					} catch (Exception er) {
						er.printStackTrace();
						activity.showErrorDialog(R.string.error_dialog_title, R.string.error_dialog_text, "jsonParse");
					}
				} else {
					// When offline, the request is never built, and the error goes to reportError
					// instead.
					activity.reportError("jsonParse");
				}
				break;
			}
			case 1: {
				activity.binding.statusFirst.setVisibility(View.GONE);
				activity.binding.statusSecond.setVisibility(View.GONE);
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					LayoutInflater inflater = activity.getLayoutInflater();
					View dialogView = inflater.inflate(R.layout.dialog_no_internet, null);

					Button btnClose = dialogView.findViewById(R.id.buttonClose);
					Button btnRetry = dialogView.findViewById(R.id.buttonRetry);

					builder.setView(dialogView);
					final AlertDialog dialog = builder.create();

					ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
					// The transparent inset leaves a margin of the _10sdp dimension around the
					// dialog's content.
					InsetDrawable inset = new InsetDrawable(back, (int) activity.getResources().getDimension(R.dimen._10sdp));
					// The window is set only when it exists, so a null window keeps the default
					// background instead of throwing.
					if (dialog.getWindow() != null) {
						dialog.getWindow().setBackgroundDrawable(inset);
					}
					dialog.show();

					btnClose.setOnClickListener(new DismissDialogListener(dialog, 4));
					// Retry dismisses this dialog. For "jsonParse" it reloads the data and for
					// "refreshContinue" it reloads the photos; any other action only closes the
					// dialog.
					btnRetry.setOnClickListener(new DialogClickListener(activity, dialog, selection, 2));
				} catch (Exception er) {
					er.printStackTrace();
					// If the dialog cannot be built, a toast is shown instead, and the follow-up
					// below still runs.
					Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
				}
				// Only "jsonParse" and "refresh" go on to the retry-button state, and it is posted
				// so it runs after the current message. "refreshContinue" gets the dialog alone.
				if (selection.equals("jsonParse") || selection.equals("refresh"))
					new Handler(Looper.getMainLooper()).post(new TournamentDialogRunnable(activity, selection, 2));
				break;
			}
			default: {
				activity.binding.statusFirst.setVisibility(View.GONE);
				activity.binding.statusSecond.setVisibility(View.GONE);

				if (selection.equals("jsonParse")) {
					// An action other than these two leaves the button's earlier listener in place
					// but still shows the button.
					activity.binding.retryButton.setOnClickListener(new TournamentClickListener(activity, 3));
				} else if (selection.equals("refresh")) {
					activity.binding.retryButton.setOnClickListener(new TournamentClickListener(activity, 4));
				}
				activity.binding.loadingView.setVisibility(View.GONE);
				activity.binding.retryButton.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
}

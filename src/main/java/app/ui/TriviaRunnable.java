/*
 * Runs one of three steps of loading trivia data, chosen by mode, each acting on the given
 * activity. Mode 0 queues a JSON request whose callbacks go to TriviaResultCallbacks, or asks the
 * activity to post a retry when offline. Mode 1 hides the loading view and shows a no-internet
 * dialog along with the on-screen retry button. The remaining mode hides the loading view and
 * wires the retry button according to the argument string. The argument is the request's first
 * parameter in mode 0; in the other modes it is forwarded to retry listeners or compared with
 * tags.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import request.JsonRequest;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;

import network.NetworkUtils;

/**
 * Mode 0 requests the JSON data, mode 1 shows the no internet dialog, any other mode shows the retry button.
 */
public final class TriviaRunnable implements Runnable {
    public final int mode;
    public final ActivityTriviaMostVoted activity;
    public final String argument;

    public TriviaRunnable(ActivityTriviaMostVoted activityTriviaMostVoted, String argument, int mode) {
        this.mode = mode;
        this.activity = activityTriviaMostVoted;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ActivityTriviaMostVoted activityTriviaMostVoted = this.activity;
        switch (mode) {
            case 0:
                int i2 = ActivityTriviaMostVoted.initialIndex;
                activityTriviaMostVoted.getClass();
                if (NetworkUtils.isConnected(activityTriviaMostVoted)) {
                    try {
                        // Separate TriviaResultCallbacks instances serve as the success and error
                        // listeners. Both act on the same activity, so shared state such as the
                        // error counter lives there.
                        JsonRequest jsonRequest = new JsonRequest(argument, new TriviaResultCallbacks(activityTriviaMostVoted), new TriviaResultCallbacks(activityTriviaMostVoted));
                        // Disabling caching means the response is not stored in Volley's cache, so
                        // each request goes to the network.
                        jsonRequest.setShouldCache(false);
                        com.android.billingclient.api.y_2.d(activityTriviaMostVoted).a(jsonRequest);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure while building or queuing the request shows the general error
                        // dialog with the jsonParse tag.
                        activityTriviaMostVoted.showErrorDialog(R.string.error_dialog_title, R.string.error_dialog_text, "jsonParse");
                        return;
                    }
                } else {
                    // When offline, no request is made, and the activity's postRetry is given the
                    // jsonParse tag.
                    activityTriviaMostVoted.postRetry("jsonParse");
                    return;
                }
            case 1:
                int i3 = ActivityTriviaMostVoted.initialIndex;
                // The loading view is hidden first, so it stays hidden even if the dialog cannot
                // be built.
                activityTriviaMostVoted.binding.loadingView.setVisibility(View.GONE);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityTriviaMostVoted);
                    View dialogView = activityTriviaMostVoted.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
                    Button closeButton = (Button) dialogView.findViewById(R.id.buttonClose);
                    Button retryButton = (Button) dialogView.findViewById(R.id.buttonRetry);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), (int) activityTriviaMostVoted.getResources().getDimension(R.dimen._10sdp));
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(insetDrawable);
                    }
                    dialog.show();
                    closeButton.setOnClickListener(new DismissDialogListener(dialog, 8));
                    // This dialog keeps both buttons. Retry forwards the same argument through
                    // DialogClickListener mode 4.
                    retryButton.setOnClickListener(new DialogClickListener(activityTriviaMostVoted, dialog, argument, 4));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(activityTriviaMostVoted, activityTriviaMostVoted.getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
                }
                // The on-screen retry button and its container are shown whether the dialog
                // appeared or only the toast did, so a retry stays reachable.
                activityTriviaMostVoted.binding.retryButton.setOnClickListener(new ClickDispatcher(1, activityTriviaMostVoted, argument));
                activityTriviaMostVoted.binding.linearLayoutActions.setVisibility(View.VISIBLE);
                activityTriviaMostVoted.binding.retryButton.setVisibility(View.VISIBLE);
                return;
            default:
                int i4 = ActivityTriviaMostVoted.initialIndex;
                activityTriviaMostVoted.binding.loadingView.setVisibility(View.GONE);
                // The argument must not be null here, since equals is called on it. jsonParse
                // selects TriviaVoteClickListener mode 9 and refresh selects mode 10. Any other
                // value leaves the retry button's current listener in place while still showing
                // the button.
                if (argument.equals("jsonParse")) {
                    activityTriviaMostVoted.binding.retryButton.setOnClickListener(new TriviaVoteClickListener(activityTriviaMostVoted, 9));
                } else if (argument.equals("refresh")) {
                    activityTriviaMostVoted.binding.retryButton.setOnClickListener(new TriviaVoteClickListener(activityTriviaMostVoted, 10));
                }
                activityTriviaMostVoted.binding.linearLayoutActions.setVisibility(View.VISIBLE);
                activityTriviaMostVoted.binding.retryButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}

/*
 * Handles a failed or pending network step on the guess-who activity for a given action string.
 * Mode 0 shows a no-internet dialog with close and retry buttons, falls back to a toast if
 * building the dialog throws, and in both cases sets up the screen's retry button and error
 * layout. Mode 1 sends a JsonRequest built from the action when connected and calls postRetry
 * otherwise. Any other mode shows the error layout and picks the retry listener from the action
 * name. The action string is passed unchanged to the retry listeners.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;

import network.NetworkUtils;
import request.JsonRequest;

public final class ConnectionErrorRunnable implements Runnable {
    public final ActivityTriviaGuessWho activity;
    public final String action;
    public final int mode;

    public ConnectionErrorRunnable(ActivityTriviaGuessWho activity, String action, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        String action = this.action;
        switch (this.mode) {
            case 0: {
                ActivityTriviaGuessWho activity = this.activity;
                int index = ActivityTriviaGuessWho.DEFAULT_INDEX;
                // The spinner is hidden before the dialog or the error layout appears.
                activity.binding.loadingView.setVisibility(View.GONE);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View view = activity.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
                    Button buttonClose = view.findViewById(R.id.buttonClose); Button buttonRetry = view.findViewById(R.id.buttonRetry);
                    builder.setView(view);
                    AlertDialog alertDialog = builder.create();
                    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                    // A transparent background inset by the _10sdp dimension leaves a margin
                    // around the custom layout. getWindow can return null, which is why the check
                    // is there.
                    InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int)(activity.getResources().getDimension(R.dimen._10sdp)));
                    if(alertDialog.getWindow() != null) alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                    alertDialog.show();
                    // DismissDialogListener mode 6 only dismisses the dialog. The retry listener
                    // receives the activity, the dialog and the same action string.
                    buttonClose.setOnClickListener(new DismissDialogListener(alertDialog, 6));
                    buttonRetry.setOnClickListener(new DialogClickListener(activity, alertDialog, action, 3));
                } catch(Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
                }
                // The on-screen retry button stays usable after the dialog closes. It uses
                // ClickDispatcher mode 0 with the same action.
                activity.binding.retryButton.setOnClickListener(new ClickDispatcher(0, activity, action));
                activity.binding.errorLayout.setVisibility(View.VISIBLE);
                activity.binding.retryButton.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ActivityTriviaGuessWho activity = this.activity;
                int i = ActivityTriviaGuessWho.DEFAULT_INDEX;
                activity.getClass();
                // When offline, no request is built and "jsonParse" is handed to postRetry.
                if (NetworkUtils.isConnected(activity)) {
                    try {
                        // Two separate GoogleSignInCallbacks on the same activity fill the
                        // request's two callback parameters.
                        JsonRequest jsonStringRequest = new JsonRequest(action, new GoogleSignInCallbacks(activity), new GoogleSignInCallbacks(activity));
                        jsonStringRequest.setShouldCache(false);
                        com.android.billingclient.api.y_2.d(activity).a(jsonStringRequest);
                    } catch(Exception e) {
                        e.printStackTrace();
                        // A failure while the request is built or queued shows the error dialog,
                        // with "jsonParse" as the action.
                        activity.showErrorDialog(R.string.error_dialog_title, R.string.error_dialog_text, "jsonParse");
                    }
                } else activity.postRetry("jsonParse");
                break;
            }
            default: {
                ActivityTriviaGuessWho activity = this.activity;
                int index = ActivityTriviaGuessWho.DEFAULT_INDEX;
                activity.binding.loadingView.setVisibility(View.GONE);
                // action must not be null here. Only "jsonParse" and "refresh" get a new listener
                // (GuessWhoClickListener modes 9 and 10); any other action keeps the button's
                // current listener, and the error views are still shown.
                if(action.equals("jsonParse")) activity.binding.retryButton.setOnClickListener(new GuessWhoClickListener(activity, 9));
                else if(action.equals("refresh")) activity.binding.retryButton.setOnClickListener(new GuessWhoClickListener(activity, 10));
                activity.binding.errorLayout.setVisibility(View.VISIBLE);
                activity.binding.retryButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}

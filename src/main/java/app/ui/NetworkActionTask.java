/*
 * Runs one of three actions on the fck-marry-kill activity, chosen by mode. Mode 0 hides the three
 * photo spinners and shows the retry buttons, with new listeners for the "jsonParse" and "refresh"
 * actions. Mode 1 hides the main spinner and shows a no-internet dialog, falling back to a Toast
 * if building the dialog throws. Any other mode sends a JSON request for the action when the
 * device is online, and otherwise calls postRetry.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

import request.JsonRequest;
import databinding.ActivityFckMarryKillBinding;
import network.NetworkUtils;

public final class NetworkActionTask implements Runnable {
    /**
     * Mode 0, mode 1 and every other value select the three branches of run.
     */
    public final int mode;
    public final ActivityFckMarryKill activity;
    /**
     * Compared against "jsonParse" and "refresh" in modes 0 and 1. It is passed as the first
     * argument of JsonRequest in the last branch.
     */
    public final String action;

    public NetworkActionTask(ActivityFckMarryKill activity, String action, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ActivityFckMarryKillBinding views = activity.views;
                // When the binding is null, mode 0 changes nothing, not even the retry buttons.
                if (views != null) {
                    views.progressBarPhoto1.setVisibility(View.GONE);
                    activity.views.progressBarPhoto2.setVisibility(View.GONE);
                    activity.views.progressBarPhoto3.setVisibility(View.GONE);

                    // After a "jsonParse" failure the retry codes 10 to 12 are set; after
                    // "refresh" the codes 13 to 15. Any other action keeps the
                    // earlier listeners but still shows the buttons.
                    if (action.equals("jsonParse")) {

                        // In FckMarryKillClickListener codes 10 to 15 all post an update and start
                        // a new load, so both sets of codes lead to the same reload.
                        activity.views.retryButton1.setOnClickListener(new FckMarryKillClickListener(activity, 10));

                        activity.views.retryButton2.setOnClickListener(new FckMarryKillClickListener(activity, 11));

                        activity.views.retryButton3.setOnClickListener(new FckMarryKillClickListener(activity, 12));
                    }
                    else if (action.equals("refresh")) {
                        activity.views.retryButton1.setOnClickListener(new FckMarryKillClickListener(activity, 13));

                        activity.views.retryButton2.setOnClickListener(new FckMarryKillClickListener(activity, 14));

                        activity.views.retryButton3.setOnClickListener(new FckMarryKillClickListener(activity, 15));
                    }

                    activity.views.retryButton1.setVisibility(View.VISIBLE);
                    activity.views.retryButton2.setVisibility(View.VISIBLE);
                    activity.views.retryButton3.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                int i = ActivityFckMarryKill.ZERO_INDEX;
                // The spinner is hidden before the dialog is built, so it is gone even when the
                // catch below is taken.
                activity.views.relativeLayoutProgressBar.setVisibility(View.GONE);

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_no_internet, null);

                    Button buttonClose = (Button) dialogView.findViewById(R.id.buttonClose);
                    Button buttonRetry = (Button) dialogView.findViewById(R.id.buttonRetry);

                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();

                    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

                    int insetPadding = (int) activity.getResources().getDimension(R.dimen._10sdp);
                    // A transparent background inset by _10sdp on every side leaves that margin
                    // around the dialog's own layout.
                    InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, insetPadding);

                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(insetDrawable);
                    }

                    dialog.show();

                    // The buttons are wired after show, on the views inflated into this dialog.
                    // Retry gets this task's action.
                    buttonClose.setOnClickListener(new DismissDialogListener(dialog, 1));

                    buttonRetry.setOnClickListener(new DialogClickListener(activity, dialog, action, 0));
                }
                catch (Exception e) {
                    // If any step from the builder to the listeners throws, the user still sees
                    // the no-internet text as a short Toast.
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
                }

                // postFallback runs after both the dialog path and the Toast path, but only for
                // these two actions.
                if (action.equals("jsonParse") || action.equals("refresh")) {
                    activity.postFallback(action);
                }
                break;
            default:
                int i1 = ActivityFckMarryKill.ZERO_INDEX;
                activity.getClass();

                // Offline devices never build a request. They go to postRetry instead.
                if (NetworkUtils.isConnected(activity)) {
                    try {
                        // Two separate KillJsonCallback instances on the same activity are passed
                        // as the last two arguments.
                        JsonRequest request = new JsonRequest(
                                action,
                                new KillJsonCallback(activity),
                                new KillJsonCallback(activity)
                        );

                        // Caching is switched off for this request.
                        request.setShouldCache(false);

                        com.android.billingclient.api.y_2.d(activity).a(request);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        // A failure while building or queuing the request opens the error dialog
                        // for "jsonParse", whatever the action was.
                        activity.showErrorDialog(R.string.error_dialog_title, R.string.error_dialog_text, "jsonParse");
                    }
                }
                else {
                    // The retry is posted for "jsonParse" even when this task's action is another
                    // string.
                    activity.postRetry("jsonParse");
                }
                break;
        }
    }
}

/*
 * Error and retry work for ActivityTriviaVersus, chosen by kind. Kind 0 retries when the device is
 * connected: it sends a JsonRequest built from the errorType string, with VersusJsonCallback for
 * both callbacks and caching off, and otherwise reports a "jsonParse" error. Kind 1 hides the
 * game, shows the no-internet dialog (or a Toast if that fails) and points the screen's retry
 * button at ClickDispatcher. Other kinds hide the game and bind the retry button to the
 * TriviaVersusClickListener kind matching errorType.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import network.NetworkUtils;
import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

public final class TriviaVersusErrorTask implements Runnable {

    public final int kind;
    public final ActivityTriviaVersus versus;
    public final String errorType;

    public TriviaVersusErrorTask(final ActivityTriviaVersus activity, final String errorType, final int kind) {
        this.kind = kind;
        this.versus = activity;
        this.errorType = errorType;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ActivityTriviaVersus versus = this.versus;
                // With no connection no request is built, and reportError receives "jsonParse"
                // whatever errorType holds.
                if (NetworkUtils.isConnected(versus)) {
                    try {
                        final request.JsonRequest jsonRequest = new request.JsonRequest(
                            this.errorType,
                            new VersusJsonCallback(versus),
                            new VersusJsonCallback(versus)
                        );
                        jsonRequest.setShouldCache(false);
                        // The request is handed to y_2.d(versus) through a(...). An exception
                        // while building or handing it over shows the generic error dialog tagged
                        // "jsonParse".
                        com.android.billingclient.api.y_2.d(versus).a(jsonRequest);
                    } catch (final Exception ex2) {
                        ex2.printStackTrace();
                        versus.showErrorDialog(
                            R.string.error_dialog_title,
                            R.string.error_dialog_text,
                            "jsonParse"
                        );
                    }
                    return;
                }
                versus.reportError("jsonParse");
                return;
            }
            case 1: {
                final ActivityTriviaVersus versus = this.versus;
                // Both layouts are hidden first, so the game stays hidden even if building the
                // dialog fails below.
                versus.binding.contentLayout.setVisibility(View.GONE);
                versus.binding.gameLayout.setVisibility(View.GONE);
                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this.versus);
                    final View dialogView = this.versus.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
                    final Button closeButton = (Button) dialogView.findViewById(R.id.buttonClose);
                    final Button retryButton = (Button) dialogView.findViewById(R.id.buttonRetry);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    // The default dialog window background is replaced by a transparent one inset
                    // by the _10sdp dimension. The null check lets show() run even when there is
                    // no window to style.
                    final InsetDrawable background =
                        new InsetDrawable(
                            new ColorDrawable(Color.TRANSPARENT),
                            (int) this.versus.getResources().getDimension(R.dimen._10sdp)
                        );
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(background);
                    }
                    // Listeners are attached after show(): DismissDialogListener kind 10 on close,
                    // and DialogClickListener kind 5, given the dialog and errorType, on retry.
                    dialog.show();
                    closeButton.setOnClickListener(new DismissDialogListener(dialog, 10));
                    retryButton.setOnClickListener(new DialogClickListener(this.versus, dialog, this.errorType, 5));
                } catch (final Exception ex) {
                    ex.printStackTrace();
                    Toast
                        .makeText(
                            this.versus,
                            this.versus.getResources().getString(R.string.no_internet_text),
                            Toast.LENGTH_SHORT
                        )
                        .show();
                }
                ((ImageView) this.versus.binding.retryButton).setOnClickListener(
                    new ClickDispatcher(2, this.versus, this.errorType)
                );
                ((TextView) this.versus.binding.textViewText).setVisibility(View.GONE);
                ((ImageView) this.versus.binding.retryButton).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                final ActivityTriviaVersus versus = this.versus;
                versus.binding.contentLayout.setVisibility(View.GONE);
                versus.binding.gameLayout.setVisibility(View.GONE);
                ((TextView) versus.binding.textViewText).setVisibility(View.GONE);
                // errorType must be non-null here. Only "jsonParse" and "refresh" get a new
                // listener; any other value keeps the retry button's existing listener, although
                // the button is still made visible.
                if (this.errorType.equals("jsonParse")) {
                    ((ImageView) versus.binding.retryButton)
                        .setOnClickListener(new TriviaVersusClickListener(versus, 4));
                } else if (this.errorType.equals("refresh")) {
                    ((ImageView) versus.binding.retryButton)
                        .setOnClickListener(new TriviaVersusClickListener(versus, 5));
                }
                ((ImageView) versus.binding.retryButton).setVisibility(View.VISIBLE);
            }
        }
    }
}

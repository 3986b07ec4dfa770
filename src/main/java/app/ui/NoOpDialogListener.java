/*
 * Dialog button listener whose click does nothing; the kind argument is accepted but not kept.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(final int kind) { }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {}
}

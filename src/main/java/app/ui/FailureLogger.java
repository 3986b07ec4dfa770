/*
 * Handles a failed Play services Task by printing the exception's stack trace, and nothing is
 * retried or rethrown.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {

    public final int index;

    public FailureLogger(int index) {
        this.index = index;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        e.printStackTrace();
    }
}

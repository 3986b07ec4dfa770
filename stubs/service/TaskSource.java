// Plain stand-in for the merged library task holder that the dead case 4 of app.ui.SignInCompleteListener names; no behaviour.
package service;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource {
    public TaskCompletionSource<Object> completionSource;
}

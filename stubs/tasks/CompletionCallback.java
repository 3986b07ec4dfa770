// Stand-in for Play Core's OnCompleteListener, under the name the app uses.
package tasks;

import androidx.emoji2.text.t_2;

public interface CompletionCallback {
    void onComplete(t_2 task);
}

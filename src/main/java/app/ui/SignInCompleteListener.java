/*
 * One Task completion callback shared by six uses, picked by kind. Kinds 0 to 2 finish sign-in for
 * a trivia activity: success passes the account to onSignedIn, and failure nulls its leaderboard
 * and events clients. Kind 3 completes an intent, kind 4 sets a null result on a completion
 * source, and any other kind cancels a scheduled future.
 */
package app.ui;

import android.content.Intent;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

import service.IntentLauncher;
import service.TaskSource;

public final class SignInCompleteListener implements OnCompleteListener {
    public SignInCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

    @Override
    public final void onComplete(final Task task) {
        switch (kind) {
            case 0:
                // On failure only the two clients are nulled and onSignedIn is not called, so code
                // that uses the clients must check them for null.
                if (!task.isSuccessful()) {
                    ((ActivityTriviaGuessWho)target).leaderboardsClient = null;
                    ((ActivityTriviaGuessWho)target).eventsClient = null;
                } else {
                    ((ActivityTriviaGuessWho)target).onSignedIn((GoogleSignInAccount)task.getResult());
                }
                return;
            case 1:
                if (!task.isSuccessful()) {
                    ((ActivityTriviaMostVoted)target).leaderboardsClient = null;
                    ((ActivityTriviaMostVoted)target).eventsClient = null;
                } else {
                    ((ActivityTriviaMostVoted)target).onSignedIn((GoogleSignInAccount)task.getResult());
                }
                break;
            case 2:
                if (!task.isSuccessful()) {
                    ((ActivityTriviaVersus)target).mLeaderboardsClient = null;
                    ((ActivityTriviaVersus)target).mEventsClient = null;
                } else {
                    ((ActivityTriviaVersus)target).onSignedIn((GoogleSignInAccount)task.getResult());
                }
                break;
            case 3:
                IntentLauncher.completeIntent((Intent)target);
                return;
            case 4:
                ((TaskSource)target).completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture)target).cancel(false);
        }
    }
}

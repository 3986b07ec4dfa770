// Stand-in for Firebase Auth: f is the signed-in user's id, set by the anonymous sign-in d().
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public volatile String f;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Firebase, the id is a random UUID made here, never fails, and lasts only for this
     * process.
     */
    public Task<String> d() {
        if (f == null) {
            f = UUID.randomUUID().toString();
        }
        return Tasks.forResult(f);
    }
}

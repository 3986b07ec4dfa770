/*
 * Builds a Storage path from selection, and from favoriteId when it is set, requests that path's
 * download URL, and hands the outcome to listener objects constructed with this helper. Callers
 * set favoriteId and retryCount on the public fields before start, because start reads favoriteId
 * to choose the path. The listeners are given this helper itself, so its fields and methods are
 * available to them.
 */
package auth;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.firebase.storage.FirebaseStorage;

import app.ui.SignInCallback;
import app.ui.StorageUrlFailureListener;
import app.ui.StorageUrlSuccessListener;
import preferences.PreferencesHelper;

/**
 * Data loader of every mode. It asks Firebase Storage for the download URL of the selection's data
 * file, or of one photo when favoriteId is set, and reports to the listener through
 * StorageUrlSuccessListener and StorageUrlFailureListener (mode 0 photo, mode 1 data).
 */
public final class AuthRetryHelper {
    // The default preferences; the success listener keeps the data URL there per selection.
    public static SharedPreferences prefs;

    public final Activity activity;
    public final SignInCallback listener;
    public final String selection;
    // Failed attempts so far. A helper made for a retry is given the count of the one before.
    public int retryCount;
    // The favourite whose photo URL is asked for; null asks for the data file.
    public String favoriteId;

    public AuthRetryHelper(Activity activity, SignInCallback listener, String selection) {
        this.activity = activity;
        this.listener = listener;
        this.selection = selection;
        // Each new helper replaces the shared static prefs with those of its own activity.
        prefs = PreferencesHelper.getPreferences(activity);
    }

    public void start() {
        // favoriteId is read only here; changing it after start does not alter a request already
        // made.
        if (favoriteId != null)
            loadPhotoUrl();
        else
            loadData();
    }

    // Download URL of "<Selection>/Data.json".
    public void loadData() {
        // The path is plain concatenation: selection "Cats" gives "Cats/Data.json", and a null
        // selection gives "null/Data.json".
        FirebaseStorage.getInstance().getReference().child(selection + "/Data.json").getDownloadUrl()
                .addOnSuccessListener(new StorageUrlSuccessListener(this, 1))
                .addOnFailureListener(new StorageUrlFailureListener(this, 1));
    }

    // Download URL of "<Selection>/Photos/<favoriteId>.webp".
    public void loadPhotoUrl() {
        FirebaseStorage.getInstance().getReference().child(selection + "/Photos/" + favoriteId + ".webp").getDownloadUrl()
                .addOnSuccessListener(new StorageUrlSuccessListener(this, 0))
                .addOnFailureListener(new StorageUrlFailureListener(this, 0));
    }

    // Named only by dead code (app.ui.SignInFailureListener): this loader has no sign-in step.
    public void signIn(String requestId) {
        throw new UnsupportedOperationException();
    }
}

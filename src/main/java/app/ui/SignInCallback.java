package app.ui;

public interface SignInCallback {
    void onAccountFound(String selection, String dataUrl);

    void onMessage(String favoriteId, String photoUrl);

    /**
     * Called once download-URL attempts stop. StorageUrlFailureListener passes true when offline
     * and false after its retries run out.
     */
    void onResult(boolean offline);

    void onRetry();
}

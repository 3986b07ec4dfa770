package app.ui;

public interface SignInCallback {
    void onAccountFound(String google_auth_id, String google_auth_name);

    void onMessage(String title, String message);

    /**
     * Called once download-URL attempts stop. StorageUrlFailureListener passes true when offline
     * and false after its retries run out.
     */
    void onResult(boolean successedSignIn);

    void onRetry();
}

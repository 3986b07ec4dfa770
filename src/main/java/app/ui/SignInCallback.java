package app.ui;

public interface SignInCallback {
    void onAccountFound(String google_auth_id, String google_auth_name);

    void onError(String title, String message);

    /**
     * Called once sign-in attempts stop. SignInFailureListener passes true when offline and false
     * after its retries run out.
     */
    void onEnd(boolean successedSignIn);

    void onRetry();
}

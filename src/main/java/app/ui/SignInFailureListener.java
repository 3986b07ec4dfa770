package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import auth.AuthRetryHelper;
import network.NetworkUtils;

public final class SignInFailureListener implements OnFailureListener {
    public final AuthRetryHelper signInHelper;
    public final String requestId;

    public SignInFailureListener(AuthRetryHelper signInHelper, String requestId) {
        this.signInHelper = signInHelper;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(Exception e) {
        AuthRetryHelper helper = signInHelper;
        Log.e("FirebaseDownload", "Auth: Failed signing in");
        e.printStackTrace();
        // An offline failure ends at once with onResult(true) and does not count as an attempt.
        if (!NetworkUtils.isConnected((Activity) helper.activity)) {
            ((SignInCallback) helper.listener).onResult(true);
        } else {
            helper.retryCount++;
            // There are up to four retries: the first runs at once and the second to fourth after
            // 200 ms. The fifth failure resets retryCount to 0 and ends with onResult(false).
            if (helper.retryCount <= 4) {
                String auxId = requestId;
                if (helper.retryCount == 1)
                    helper.signIn(auxId);
                else {
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(14, helper, auxId), 200);
                }
            } else {
                helper.retryCount = 0;
                ((SignInCallback) helper.listener).onResult(false);
            }
        }
    }
}

// Stand-in for Mintegral's feedback dialog listener, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.foundation.feedback;

public interface FeedbackDialogEventListener {
    void onShow();

    void onFailed(String msg);

    void onDismiss();
}

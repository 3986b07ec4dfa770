// Plain stand-in for the merged library helper that the dead case 3 of app.ui.SignInCompleteListener names; no behaviour.
package service;

import android.content.Intent;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void completeIntent(Intent intent) {
        throw new UnsupportedOperationException();
    }
}

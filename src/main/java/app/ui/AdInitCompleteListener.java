/*
 * Accepts the ads initialization callback and ignores the reported status, so nothing happens on
 * completion.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
    }
}

// Stand-in for an ad-mediation adapter's delegate, named only by dead code in
// app.ui.AdCallbackWrapper (case 9).
package adapters;

import mediation.AdEventsListener;

public class NativeAdDelegate {
    public AdEventsListener listener;
}

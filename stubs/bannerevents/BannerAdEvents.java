// Stand-in for an ad-mediation adapter's banner events, named only by dead code in
// app.ui.AdEventListener (kinds 9 and 10).
package bannerevents;

import android.view.View;
import android.view.ViewGroup;

import mediation.AdEventsListener;

public class BannerAdEvents {
    public AdEventsListener listener;
    public Banner banner;

    public static class Banner {
        public ViewGroup container;
        public View adView;
    }
}

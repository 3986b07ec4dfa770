// Stand-in for an AdColony SDK internal (the controller web view loader), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

import android.content.Context;

public class WebViewLoader {
    public WebViewLoader(Context context, ServiceMessage message) {
    }

    public void load() {
        throw new UnsupportedOperationException();
    }

    public void start() {
        throw new UnsupportedOperationException();
    }
}

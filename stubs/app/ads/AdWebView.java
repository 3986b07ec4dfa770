// Stand-in for an AdColony SDK internal (its web view), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public boolean destroying;

    public AdWebView(Context context) {
        super(context);
    }

    public static AdWebView create(Context context, ServiceMessage message, int id, AdContainer container) {
        throw new UnsupportedOperationException();
    }

    public void configure(ServiceMessage message, int id, AdContainer container) {
        throw new UnsupportedOperationException();
    }

    public void load() {
        throw new UnsupportedOperationException();
    }

    public int getWebViewModuleId() {
        throw new UnsupportedOperationException();
    }
}

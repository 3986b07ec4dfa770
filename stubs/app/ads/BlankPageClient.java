// Stand-in for an AdColony SDK internal (a web view client), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

import android.webkit.WebViewClient;

public class BlankPageClient extends WebViewClient {
    public BlankPageClient(AdWebView view, int kind) {
    }
}

// Stand-in for the Chromium WebView boundary interface, named only by dead code (app.core.MultiAdapter): members only.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    Object createWebView(WebView view);

    Object getDropDataProvider();

    String[] getSupportedFeatures();
}

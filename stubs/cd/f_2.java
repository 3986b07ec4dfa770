// Stand-in for AndroidX WebKit's WebViewProviderFactory under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package cd;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface f_2 {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    DropDataContentProviderBoundaryInterface getDropDataProvider();

    String[] j();
}

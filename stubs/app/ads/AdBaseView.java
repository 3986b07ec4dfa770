// Stand-in for an AdColony SDK internal (a web view kind), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

import android.content.Context;

public class AdBaseView extends AdWebView {
    public AdBaseView(Context context) {
        super(context);
    }

    public static void destroyView(AdBaseView view) {
        throw new UnsupportedOperationException();
    }
}

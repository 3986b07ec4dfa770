// Stand-in for an AdColony SDK internal (a module web view), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

import android.content.Context;

public class AdModuleView extends AdWebView {
    public String callbackId;

    public AdModuleView(Context context) {
        super(context);
    }

    public int getModuleId() {
        throw new UnsupportedOperationException();
    }

    public int getAdcModuleId() {
        throw new UnsupportedOperationException();
    }

    public boolean getEnableMessages() {
        throw new UnsupportedOperationException();
    }

    public void executeJavascript(String script) {
        throw new UnsupportedOperationException();
    }
}

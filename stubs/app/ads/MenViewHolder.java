// Stand-in for an AdColony SDK internal (the MRAID web view), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

import android.content.Context;

public class MenViewHolder extends AdWebView {
    public MenViewHolder(Context context) {
        super(context);
    }

    public int getAdcModuleId() {
        throw new UnsupportedOperationException();
    }
}

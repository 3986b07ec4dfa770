// Stand-in for an AdColony SDK internal (a controller overlay view), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

import android.content.Context;
import android.view.View;

public class AdOverlay extends View {
    public AdOverlay(AdController controller, Context context) {
        super(context);
    }
}

// Stand-in for an AdColony response listener, named only by dead code (app.ads.ActionTask): members only.
package listener;

import app.ads.JsonObject;

public interface AdListener2 {
    void onResponse(JsonObject response);
}

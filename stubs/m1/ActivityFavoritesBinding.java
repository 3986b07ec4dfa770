// Stand-in for an AdColony SDK internal (its message batcher), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package m1;

import app.ads.JsonEncoder;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class ActivityFavoritesBinding {
    public Object pendingMessages;
    public Object encoder;
    public Object sender;
    public Object items;

    public String buildPayload(JsonEncoder encoder, List messages) throws IOException, JSONException {
        throw new UnsupportedOperationException();
    }
}

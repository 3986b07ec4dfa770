// Stand-in for an AdColony SDK internal (the message store), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

import java.util.HashMap;

public class AdStore {
    public HashMap listeners;
    public int nextMessageId;

    public void removeAdcModule(int moduleId) {
        throw new UnsupportedOperationException();
    }

    public void removeModule(int moduleId) {
        throw new UnsupportedOperationException();
    }
}

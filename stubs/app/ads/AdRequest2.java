// Stand-in for an AdColony SDK internal (an ad request), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

public class AdRequest2 {
    public String key;

    public void setRequestJson(JsonObject json) {
        throw new UnsupportedOperationException();
    }

    public void onResponse(JsonObject json) {
        throw new UnsupportedOperationException();
    }
}

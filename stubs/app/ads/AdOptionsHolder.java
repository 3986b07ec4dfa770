// Stand-in for an AdColony SDK internal (the app options), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

public class AdOptionsHolder {
    public JsonObject options;
}

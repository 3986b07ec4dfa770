// Stand-in for an AdColony SDK internal (a pending reply), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class ModuleManager {
    public ServiceMessage message;
}

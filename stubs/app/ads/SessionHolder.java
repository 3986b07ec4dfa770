// Stand-in for an AdColony SDK internal (a session message handler), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class SessionHolder {
    public SessionRegistry registry;
}

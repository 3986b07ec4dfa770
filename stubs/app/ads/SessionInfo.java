// Stand-in for an AdColony SDK internal (an OMID session), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class SessionInfo {
    public int sessionType;
    public String sessionId;
}

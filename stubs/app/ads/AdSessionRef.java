// Stand-in for an AdColony SDK internal (a message listener), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

public class AdSessionRef {
}

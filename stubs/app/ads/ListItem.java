// Stand-in for an AdColony SDK internal (a queued log entry), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class ListItem {
}

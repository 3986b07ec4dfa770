// Stand-in for an AdColony SDK internal (a destroy listener), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

public interface DestroyListener {
}

// Stand-in for an ad-mediation adapter's rewarded-ad delegate, named only by dead code in
// app.ui.AdCallbackWrapper (case 11).
package mediation;

public class RewardedAdDelegate {
    public AdEventsListener listener;
}

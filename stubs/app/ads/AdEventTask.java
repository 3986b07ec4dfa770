// Stand-in for an AdColony SDK internal (an ad and its event listener), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

import s6.AdEventListener;

public class AdEventTask {
    public AdEventListener listener;
    public AdContainer container;
}

// Stand-in for an AdColony SDK internal (the reward listener), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public interface RewardHandler {
}

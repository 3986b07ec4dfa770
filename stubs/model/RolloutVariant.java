// Stand-in for a Firebase Remote Config rollout variant, named only by dead code (app.callback.CallbackDispatcher): members only.
package model;

public class RolloutVariant {
    public RolloutVariant(String rolloutId, String variantId) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for an ad adapter's rewarded ad under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package ec;

public class f_2 {
    public Listener d;

    // The reward listener.
    public interface Listener {
        void onUserEarnedReward();
    }
}

// Stand-in for the Tapjoy AdMob adapter's pending request, named only by dead code (android.support.v4.media.g_2): members only.
package mediation;

public class PendingRequest {
    public Object key;
    public RequestRegistry registry;
}

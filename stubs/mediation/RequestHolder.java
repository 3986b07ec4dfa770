// Stand-in for the Tapjoy AdMob adapter's request holder, named only by dead code (android.support.v4.media.g_2): members only.
package mediation;

public class RequestHolder {
    public Object adapter;
}

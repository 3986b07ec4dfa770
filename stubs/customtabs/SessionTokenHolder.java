// Stand-in for Custom Tabs' session token, named only by dead code (android.support.v4.media.g_2): members only.
package customtabs;

public class SessionTokenHolder {
    public androidx.appcompat.app.t_2 session;
}

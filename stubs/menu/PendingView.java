// Stand-in for AppCompat's MenuBuilder as android.support.v4.media.g_2 names it (app.core.MultiAdapter
// names the same object l.p_2), named only by dead code: members only.
package menu;

public abstract class PendingView extends l.p_2 {
    public PopupListener listener;
}

// Stand-in for AppCompat's MenuBuilder.Callback mode-change call, named only by dead code (android.support.v4.media.g_2): members only.
package menu;

public interface PopupListener {
    void onDismissed(PendingView menu);
}

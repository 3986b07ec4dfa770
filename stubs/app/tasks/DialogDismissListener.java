// Stand-in for an ExoPlayer listener holder bundled in AppLovin, named only by dead code (app.tasks.ListenerDispatchTask): members only.
package app.tasks;

public class DialogDismissListener {
    public Object eventTarget;
}

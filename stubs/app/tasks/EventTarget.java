// Stand-in for an ExoPlayer event dispatcher bundled in AppLovin, named only by dead code (app.tasks.ListenerDispatchTask): members only.
package app.tasks;

public interface EventTarget {
    void dispatch(int position, Object target);
}

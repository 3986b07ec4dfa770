/*
 * Holds three untyped slots with no behavior. Calling stop always throws
 * UnsupportedOperationException.
 */
package app.ads;

/**
 * AdColony's controller heartbeat, merged under this name: named only by dead code (ActionTask,
 * DispatchTask), members only.
 */
public final class BlurTransformTask {
    public Object heartbeatTask;
    public Object timeoutTask;
    public Object lastReply;

    public void stop() {
        throw new UnsupportedOperationException();
    }
}

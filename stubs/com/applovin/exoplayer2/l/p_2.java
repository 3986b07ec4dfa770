// Stand-in for ExoPlayer's ListenerSet bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher, app.tasks.ListenerDispatchTask): members only.
package com.applovin.exoplayer2.l;

public class p_2 {
    public static void b(java.util.concurrent.CopyOnWriteArraySet listeners, int eventFlag, a_2 event) {
        throw new UnsupportedOperationException();
    }

    // ListenerSet.Event.
    public interface a_2 {
    }

    // ListenerSet.IterationFinishedEvent.
    public interface b_2 {
        void invoke(Object listener, m_2 events);
    }
}

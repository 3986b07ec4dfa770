// Stand-in for ExoPlayer's DrmSessionEventListener bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher, app.tasks.ListenerDispatchTask): members only.
package com.applovin.exoplayer2.d;

public class g_2 {
    // DrmSessionEventListener.EventDispatcher.
    public static class a_2 {
        public void a() {
            throw new UnsupportedOperationException();
        }

        public void b() {
            throw new UnsupportedOperationException();
        }

        public void c() {
            throw new UnsupportedOperationException();
        }

        public static void b(a_2 dispatcher, g_2 listener, int state) {
            throw new UnsupportedOperationException();
        }
    }
}

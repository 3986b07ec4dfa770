// Stand-in for Play Core's asset-pack extractor loop under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

import com.android.billingclient.api.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

import provider.ProviderRef;

public class e0_2 {
    public static x_2 k;
    public ProviderRef h;
    public AtomicBoolean j;
    public TaskSource i;
    public Handler<y_2> b;
    public Handler<k1_2> c;
    public Handler<x0> d;
    public Handler<z0_2> e;
    public Handler<d1_2> f;
    public Handler<f1_2> g;

    public void a(int sessionId, Exception failure) {
        throw new UnsupportedOperationException();
    }

    // Gives the next extraction task.
    public interface TaskSource {
        r0_2 a();
    }

    // Runs one kind of extraction task.
    public interface Handler<T> {
        void a(T task);
    }
}

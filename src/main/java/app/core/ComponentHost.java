/*
 * Builds default cache and store objects and an empty listener list, then gives the deferred
 * registrar a callback bound to this fully initialized host.
 */
package app.core;

import androidx.work.p_2;

import f7.s_2;

import java.util.ArrayList;

public final class ComponentHost {
  public final ArrayList listeners;

  public volatile k7.a_2 cache;

  public volatile j7.a_2 store;

  public ComponentHost(r8.b_2 registrarDeferred) {
    k7.b_2 initialCache = new k7.b_2();
    p_2 initialStore = new p_2(24);
    this.cache = initialCache;
    this.listeners = new ArrayList<>();
    this.store = initialStore;
    a_2 handler = new a_2(this);
    ((s_2) registrarDeferred).a(handler);
  }
}

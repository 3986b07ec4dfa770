// Stand-in for Play Core's task listener queue: each entry runs once, when its task is complete.
package com.bumptech.glide.manager;

import java.util.ArrayDeque;
import java.util.function.Consumer;

public final class t_2 {
    private final ArrayDeque<Consumer<androidx.emoji2.text.t_2>> entries = new ArrayDeque<>();
    // Named only by dead code (app.ads.ActionTask case 16).
    public boolean d;
    public Object f;

    public void r(Consumer<androidx.emoji2.text.t_2> entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    public void flush(androidx.emoji2.text.t_2 task) {
        while (true) {
            Consumer<androidx.emoji2.text.t_2> entry;
            synchronized (entries) {
                entry = entries.poll();
            }
            if (entry == null) {
                return;
            }
            entry.accept(task);
        }
    }
}

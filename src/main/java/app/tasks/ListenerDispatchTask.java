/*
 * Holds one deferred call and runs it later. run() picks a branch by kind and forwards position
 * and target to the receiver held in owner. The typed constructor always builds kind 2. With the
 * generic constructor the caller picks the kind, so owner and target must have the runtime types
 * that kind's casts expect.
 */
package app.tasks;

import com.applovin.exoplayer2.l.p_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatchTask implements Runnable {
    /**
     * Fixes kind at 2, so run() passes these three values to a_2.b.
     */
    public ListenerDispatchTask(com.applovin.exoplayer2.d.g_2.a_2 owner, com.applovin.exoplayer2.d.g_2 target, int position) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    // Selects which dispatch run() performs.
    public final int kind;
    public final Object owner;
    public final Object target;
    public final int position;

    public ListenerDispatchTask(Object owner, int position, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EventTarget)((DialogDismissListener)this.owner).eventTarget).dispatch(position, target);
                return;
            case 1:
                ((EventTarget)this.owner).dispatch(position, target);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.b((com.applovin.exoplayer2.d.g_2.a_2)this.owner, (com.applovin.exoplayer2.d.g_2)this.target, position);
                return;
            // Any kind other than 0, 1 or 2 lands here, so owner must then be a
            // CopyOnWriteArraySet.
            default:
                p_2.b((CopyOnWriteArraySet)this.owner, position, (p_2.a_2)this.target);
                return;
        }
    }
}

/*
 * Runs one of many unrelated deferred actions, picked by an integer id fixed at construction.
 * run() switches on that id and casts the stored target and payload to whatever types that branch
 * needs. The branches include showing a pending popup, forwarding extras through a custom-tab
 * callback, reflective activity-stop calls, enqueuing work specs, reporting billing results,
 * cancelling slow futures, failing mediation ad requests, draining an asset-pack extraction queue
 * and delivering emoji results. The two constructors take the same three values in different
 * orders, so callers must match the argument order to the constructor they call. Any throwable
 * escaping a branch is rethrown unchecked through rethrow.
 */
package android.support.v4.media;

import provider.ProviderRef;
import provider.ValueProvider;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.emoji2.text.t_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.x_2;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.play.core.assetpacks.a1_2;
import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.d1_2;
import com.google.android.play.core.assetpacks.e0_2;
import com.google.android.play.core.assetpacks.f1_2;
import com.google.android.play.core.assetpacks.g1_2;
import com.google.android.play.core.assetpacks.i0_2;
import com.google.android.play.core.assetpacks.k1_2;
import com.google.android.play.core.assetpacks.q0_2;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.assetpacks.t0_2;
import com.google.android.play.core.assetpacks.t1_2;
import com.google.android.play.core.assetpacks.x0;
import com.google.android.play.core.assetpacks.y_2;
import com.google.android.play.core.assetpacks.z0_2;
import com.tapjoy.TJError;

import utils.FileUtils;

import app.callback.CallbackDispatcher;

import app.ui.BillingListener;

import customtabs.CallbackProxy;
import customtabs.SessionTokenHolder;

import emoji.EmojiListener;
import emoji.ListenerHolder;

import futures.ResultCallback;

import holders.ValueHolder;

import mediation.PendingRequest;
import mediation.RequestHolder;
import mediation.RequestRegistry;

import model.WorkSpec;

import rtb.Registry;

import scheduling.TaskScheduler;

import splitcompat.SplitCompatStore;

import sync.Releaser;

import tasks.QueueItem;
import tasks.TaskQueue;

import threads.Reporter;

import tracking.WorkItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import menu.PendingView;
import menu.PopupListener;

/**
 * Runnable that performs one of several small tasks, chosen by {@link #taskId}.
 */
public final class g_2 implements Runnable {
    /**
     * Chooses the branch in run(); ids 0 to 28 have their own cases and any other value falls
     * through to dispatchEmoji.
     */
    public final int taskId;
    /**
     * Their meaning depends on taskId; each case casts them to its own types, so a mismatched pair
     * fails with ClassCastException when run() executes, not at construction.
     */
    public final Object target, payload;

    @Override
    public final void run() {
        // Wrapping every case lets checked exceptions such as the reflective ones leave run()
        // unchanged, through rethrow, instead of being wrapped.
        try {
            switch (taskId) {
                case 0: {
                    if (!k_2.b) {
                        FileUtils.fail(target);
                        throw null;
                    }
                    ComponentName componentName = (ComponentName)payload;
                    Objects.toString(componentName);
                    FileUtils.fail(target);
                    throw null;
                }
                case 1: {
                    // Any runnable already stored in e has its listener told it was dismissed
                    // before the payload runnable is considered, even if the payload is not shown
                    // afterwards.
                    androidx.appcompat.widget.l_2 mediaRouterController = (androidx.appcompat.widget.l_2)target;
                    PendingView removeDialogRunnable = mediaRouterController.e;
                    if (removeDialogRunnable != null) {
                        PopupListener listener = removeDialogRunnable.listener;
                        if (listener != null) {
                            listener.onDismissed(removeDialogRunnable);
                        }
                    }
                    androidx.appcompat.widget.g_2 dialogRunnable = (androidx.appcompat.widget.g_2)payload;
                    View currentRoute = (View) mediaRouterController.j;
                    // A null window token means the view in j is not attached to a window, so the
                    // payload runnable is skipped entirely and v keeps its old value.
                    if (currentRoute != null && currentRoute.getWindowToken() != null) {
                        boolean shown = false;
                        // If b() reports true the runnable counts as shown with no further call;
                        // otherwise it is shown through d(0, 0, false, false) only when its field
                        // f is non-null.
                        if (dialogRunnable.b()) {
                            shown = true;
                        } else if (dialogRunnable.f != null) {
                            dialogRunnable.d(0, 0, false, false);
                            shown = true;
                        }
                        if (shown) {
                            // Only a runnable that counted as shown is recorded in v.
                            mediaRouterController.v = dialogRunnable;
                        }
                    }
                    // Cleared on every path through this case, whether or not anything was shown.
                    mediaRouterController.x = null;
                    return;
                }
                case 2: {
                    // Sends the payload Bundle through the proxy's callback; a RemoteException is
                    // logged and swallowed so this runnable still completes normally.
                    androidx.appcompat.app.t_2 session = ((SessionTokenHolder)target).session;
                    Bundle extras = (Bundle)payload;
                    try {
                        ((CallbackProxy) session.d).callback.sendExtras(extras);
                    } catch (RemoteException remoteException) {
                        Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                    }
                    return;
                }
                // Stores target into the payload's field c; the roles are reversed from case 4,
                // where target is the i_2 and payload the Application.
                case 3:
                    ((androidx.core.app.i_2)payload).c = target;
                    return;
                // Unregisters target, the i_2 callbacks object, from the Application passed as
                // payload.
                case 4:
                    ((Application)payload).unregisterActivityLifecycleCallbacks((androidx.core.app.i_2)target);
                    return;
                case 5: {
                    Object activityRecreator = payload;
                    try {
                        // Prefers the four-argument method in d, passing a fixed reason string;
                        // only when d is null does it fall back to the three-argument method in e.
                        Method performStopActivity2 = androidx.core.app.j_2.d;
                        if (performStopActivity2 != null) {
                            performStopActivity2.invoke(activityRecreator, target, false, "AppCompat recreation");
                            return;
                        } else {
                            androidx.core.app.j_2.e.invoke(activityRecreator, target, false);
                            return;
                        }
                    }
                    catch (final RuntimeException activityRecreator3) {
                        // Only an exception of exactly class RuntimeException whose message starts
                        // with "Unable to stop" is propagated; subclasses, such as a
                        // NullPointerException if e is also null, are swallowed here without
                        // logging.
                        if (activityRecreator3.getClass() == RuntimeException.class && activityRecreator3.getMessage() != null && activityRecreator3.getMessage().startsWith("Unable to stop")) {
                            throw activityRecreator3;
                        }
                        return;
                    }
                    catch (final Throwable t) {
                        // Exceptions thrown inside the invoked method arrive wrapped in
                        // InvocationTargetException, which is not a RuntimeException, so they land
                        // here and are logged rather than propagated.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                        return;
                    }
                }
                case 6:
                    throw null;
                case 7: {
                    Object strongRunnable = target;
                    try {
                        ((Runnable) payload).run();
                    } catch (final Throwable t2) {
                        FileUtils.fail(strongRunnable);
                        throw null;
                    }
                    FileUtils.fail(strongRunnable);
                    throw null;
                }
                case 8: {
                    // The log line is written before the enqueue call, so the message appears even
                    // when enqueue throws.
                    androidx.work.p_2 logger = androidx.work.p_2.r();
                    final String tag = TaskScheduler.TAG;
                    final Object[] formatArgs = new Object[1];
                    WorkSpec workSpec = (WorkSpec)payload;
                    formatArgs[0] = workSpec.id;
                    logger.i(tag, String.format("Scheduling work %s", formatArgs));
                    ((TaskScheduler)target).scheduler.enqueue(workSpec);
                    return;
                }
                case 9:
                    // For each item the holder's current value is stored in the item's value field
                    // first, then passed to deliver with the item's own callback; an empty list
                    // does nothing.
                    for (WorkItem workItem : (List<WorkItem>) payload) {
                        Object value = workItem.value = ((ValueHolder)target).value;
                        workItem.deliver(workItem.callback, value);
                    }
                    return;
                case 10: {
                    // The finally block releases the payload even when the target runnable throws;
                    // that throwable then goes on to the outer catch and is rethrown.
                    Object releaser = payload;
                    try {
                        ((Runnable) target).run();
                    } finally {
                        ((Releaser) releaser).release();
                    }
                    return;
                }
                case 11:
                    notifyWorkerStopped();
                    return;
                case 12: {
                    // Cases 12 to 14 share one shape: record an event built by f0(24, n, b0_2.k)
                    // on the client's o, with n being 7, 3 or 9, then answer the listener at once.
                    com.android.billingclient.api.e_2 billingClient = (com.android.billingclient.api.e_2)payload;
                    q_2 listener = (q_2)target;
                    billingClient.o.A(com.bumptech.glide.d_2.f0(24, 7, b0_2.k));
                    ArrayList list = new ArrayList<>();
                    ((BillingListener)listener).b(list);
                    return;
                }
                case 13: {
                    com.android.billingclient.api.e_2 billingClient = (com.android.billingclient.api.e_2)payload;
                    com.android.billingclient.api.c_2 listener = (com.android.billingclient.api.c_2)target;
                    j_2 eventLogger = billingClient.o;
                    com.android.billingclient.api.j_2 result = b0_2.k;
                    // The same b0_2.k object is both recorded in the event and handed to the
                    // listener, so the two always agree.
                    eventLogger.A(com.bumptech.glide.d_2.f0(24, 3, result));
                    ((CallbackDispatcher)listener).f(result);
                    return;
                }
                case 14: {
                    com.android.billingclient.api.e_2 billingClient = (com.android.billingclient.api.e_2)payload;
                    s_2 listener = (s_2)target;
                    billingClient.o.A(com.bumptech.glide.d_2.f0(24, 9, b0_2.k));
                    // The listener receives whatever zzu.zzk() returns.
                    listener.a(zzu.zzk());
                    return;
                }
                case 15: {
                    Future future = (Future)payload;
                    Runnable rb = (Runnable)target;
                    // Acts only when the future has neither finished nor been cancelled; it is
                    // then cancelled with interruption allowed, logged, and the optional fallback
                    // runs, while a null fallback is skipped. A future that already completed
                    // leaves the fallback unrun.
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                        if (rb != null) {
                            rb.run();
                        }
                    }
                    return;
                }
                case 16: {
                    com.android.billingclient.api.e_2 billingClientImpl = (com.android.billingclient.api.e_2)payload;
                    com.android.billingclient.api.j_2 param = (com.android.billingclient.api.j_2)target;
                    // The result in target goes to the listener held by the c0_2 in m.e; when no
                    // listener is set, the result is dropped and only a log line is written.
                    if (((c0_2) billingClientImpl.m.e).a != null) {
                        ((c0_2) billingClientImpl.m.e).a.a(param);
                    } else {
                        zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                    }
                    return;
                }
                case 17:
                    try {
                        ((TaskQueue)target).queue.put((QueueItem)payload);
                    } catch (InterruptedException iE) {
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so code later on this thread can still see the interruption.
                        Thread.currentThread().interrupt();
                    }
                    return;
                case 18: {
                    // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; it is set on the current
                    // thread and stays in force after the payload returns.
                    android.os.Process.setThreadPriority(10);
                    Runnable runnable = (Runnable)payload;
                    runnable.run();
                    return;
                }
                case 19: {
                    Reporter threadReporter = (Reporter)target;
                    // When strict, any network access on this thread kills the process; the policy
                    // stays set on the thread after this task ends.
                    if (threadReporter.strict) {
                        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build();
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    try {
                        Runnable runnable = (Runnable)payload;
                        runnable.run();
                    } catch (Throwable failure) {
                        threadReporter.reporter.report(failure);
                    }
                    return;
                }
                case 20: {
                    // Cases 20 to 22 fail a Tapjoy request in the same way: remove its key from
                    // the static pending map, turn the TJError into an AdError with domain
                    // "com.tapjoy", log it, then notify the caller.
                    HashMap adapters = TapjoyAdapter.g;
                    RequestHolder requestHolder = (RequestHolder)target;
                    adapters.remove(((TapjoyAdapter) requestHolder.adapter).d);
                    TJError error = (TJError)payload;
                    String message = error.message;
                    // A null message gets a fixed default, so code 5 with no message becomes
                    // AdError(5, "Tapjoy request failed.", "com.tapjoy").
                    String text = message == null ? "Tapjoy request failed." : message;
                    AdError adError = new AdError(error.code, text, "com.tapjoy");
                    Log.e("TapjoyMediationAdapter", adError.getMessage());
                    TapjoyAdapter adapter = (TapjoyAdapter) requestHolder.adapter;
                    // Failure goes to the adapter's own load callback in f, with the adapter
                    // passed as the first argument.
                    adapter.f.onAdFailedToLoad(adapter, adError);
                    return;
                }
                case 21: {
                    HashMap pending = RequestRegistry.pending;
                    PendingRequest request = (PendingRequest)target;
                    pending.remove(request.key);
                    TJError error = (TJError)payload;
                    String message = error.message;
                    String text = message == null ? "Tapjoy request failed." : message;
                    AdError adError2 = new AdError(error.code, text, "com.tapjoy");
                    Log.e("TapjoyMediationAdapter", adError2.getMessage());
                    final MediationAdLoadCallback loadCallback = request.registry.callback;
                    // With no callback registered the failure is only logged and removed from the
                    // map.
                    if (loadCallback != null) {
                        loadCallback.onFailure(adError2);
                    }
                    return;
                }
                case 22: {
                    HashMap pending = Registry.pending;
                    RequestHolder requestHolder = (RequestHolder)target;
                    pending.remove(((Registry) requestHolder.adapter).key);
                    TJError error = (TJError)payload;
                    String message = error.message;
                    String text = message == null ? "Tapjoy request failed." : message;
                    AdError adError3 = new AdError(error.code, text, "com.tapjoy");
                    Log.e("TapjoyRTB Interstitial", adError3.getMessage());
                    ((Registry) requestHolder.adapter).callback.onFailure(adError3);
                    return;
                }
                case 23: {
                    com.google.android.play.core.assetpacks.l_2 service = (com.google.android.play.core.assetpacks.l_2)payload;
                    Bundle bundle = (Bundle)target;
                    q0_2 gate = service.g;
                    // The extraction loop below runs only when the gate's c returns true for an
                    // i0_2 built from the target Bundle.
                    if ((Boolean) gate.c(new i0_2(gate, bundle, 1))) {
                        final e0_2 runner = service.h;
                        final ProviderRef providerRef = runner.h;
                        Object[] noArgs = new Object[0];
                        x_2 logger = e0_2.k;
                        logger.b("Run extractor loop", noArgs);
                        AtomicBoolean looping = runner.j;
                        // The compareAndSet lets only one thread run the loop at a time; a caller
                        // that loses the race logs and returns without waiting.
                        if (looping.compareAndSet(false, true)) {
                            while (true) {
                                r0_2 next;
                                try {
                                    // The loop keeps pulling tasks until a() returns null or
                                    // throws d0_2; a failure with a non-negative code is reported
                                    // through zzi and runner.a before the loop ends, while a
                                    // negative code ends it without reporting.
                                    next = runner.i.a();
                                }
                                catch (final d0_2 failure) {
                                    logger.c("Error while getting next extraction task: %s", failure.getMessage());
                                    int code = failure.c;
                                    if (code >= 0) {
                                        ((t1_2) ((ValueProvider) providerRef).zza()).zzi(code);
                                        runner.a(code, failure);
                                    }
                                    next = null;
                                }
                                if (next == null) {
                                    break;
                                }
                                try {
                                    // Each of the six known task types has its own handler, b
                                    // through g; an unrecognised type is logged and skipped, and
                                    // the loop goes on.
                                    if (next instanceof y_2) {
                                        runner.b.a((y_2)next);
                                    } else if (next instanceof k1_2) {
                                        runner.c.a((k1_2)next);
                                    } else if (next instanceof x0) {
                                        runner.d.a((x0)next);
                                    } else if (next instanceof z0_2) {
                                        runner.e.a((z0_2)next);
                                    } else if (next instanceof d1_2) {
                                        runner.f.a((d1_2)next);
                                    } else if (next instanceof f1_2) {
                                        runner.g.a((f1_2)next);
                                    } else {
                                        logger.c("Unknown task type: %s", next.getClass().getName());
                                    }
                                }
                                catch (final Exception ex) {
                                    // A failing handler does not stop the loop; the task's number
                                    // in a is reported through zzi and runner.a, and the next task
                                    // is fetched.
                                    logger.c("Error during extraction task: %s", ex.getMessage());
                                    ((t1_2) ((ValueProvider) providerRef).zza()).zzi(next.a);
                                    runner.a(next.a, ex);
                                }
                            }
                            // This line is reached only when the loop ends through break; an
                            // exception that escapes the loop leaves the flag set, and later calls
                            // then log "already looping" and return.
                            looping.set(false);
                            return;
                        }
                        logger.f("runLoop already looping; return");
                    }
                    return;
                }
                case 24:
                    ((com.google.android.play.core.assetpacks.l_2)payload).d();
                    return;
                case 25: {
                    t0_2 intentDispatch = (t0_2)payload;
                    // Passes the dispatcher's c together with the target Intent to b.a.
                    intentDispatch.b.a(intentDispatch.c, (Intent)target);
                    return;
                }
                case 26: {
                    a1_2 packUpdateSink = (a1_2)payload;
                    z0_2 packMetadata = (z0_2)target;
                    // Forwards the metadata's b, c and d fields to the sink's a, in that order.
                    String packName = packMetadata.b;
                    long packSize = packMetadata.d;
                    packUpdateSink.a.a(packName, packMetadata.c, packSize);
                    return;
                }
                case 27: {
                    g1_2 packSizeSink = (g1_2)payload;
                    f1_2 packInfo = (f1_2)target;
                    // Same as case 26 but reads f1_2's b, d and e fields, passed in that order.
                    String packName = packInfo.b;
                    long packSize = packInfo.e;
                    packSizeSink.a.a(packName, packInfo.d, packSize);
                    return;
                }
                case 28:
                    try {
                        // Any Exception from removeInstalled is logged and swallowed; Errors still
                        // reach the outer catch.
                        SplitCompatStore splitCompatStore = (SplitCompatStore)target;
                        Set splits = (Set)payload;
                        splitCompatStore.removeInstalled(splits);
                    } catch (Exception iE2) {
                        Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", iE2);
                    }
                    return;
                default:
                    // Reached for every id outside 0 to 28, including negative ids.
                    dispatchEmoji();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, and T is inferred as RuntimeException at the call
        // site, so checked throwables leave without being declared or wrapped. The return type
        // exists only so callers can write throw rethrow(x); the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Takes its arguments in the order id, target, payload.
     */
    public g_2(int n, Object target, Object payload) {
        this.taskId = n;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes its arguments in the order payload, target, id; new g_2(a, b, 3) sets payload to a,
     * target to b and taskId to 3.
     */
    public g_2(Object o, Object o2, int taskId2) {
        this.taskId = taskId2;
        this.payload = o;
        this.target = o2;
    }

    /**
     * Under the worker's lock in d: if flag e is set, the future f is completed with a new m_2;
     * otherwise f is chained to the payload future. The check of e and the update of f therefore
     * happen under the same lock.
     */
    private void notifyWorkerStopped() {
        final Object lock = ((ConstraintTrackingWorker)this.target).d;
        synchronized (lock) {
            if (((ConstraintTrackingWorker)this.target).e) {
                final ConstraintTrackingWorker constraintTrackingWorker2 = (ConstraintTrackingWorker)this.target;
                final androidx.work.m_2 result = new androidx.work.m_2();
                constraintTrackingWorker2.f.set(result);
            }
            else {
                ((ConstraintTrackingWorker)this.target).f.setFuture((ResultCallback) payload);
            }
        }
    }

    private final void dispatchEmoji() {
        // The listener is read and called while the holder's lock is held; when no listener is
        // set, the payload result is dropped.
        synchronized (((ListenerHolder)target).lock) {
            final Object listener = ((ListenerHolder)target).listener;
            if (listener != null) {
                ((EmojiListener) listener).onResult((t_2)payload);
            }
        }
    }
}

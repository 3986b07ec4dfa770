/*
 * Runnable that carries an integer kind and an untyped payload; when run, it casts the payload to
 * the type that kind expects and does one ad-related job. The jobs are applying request data,
 * sending service messages, tearing down sessions, containers and web views, forwarding ad events,
 * flushing queued messages, or rescheduling a heartbeat. Several cases mutate the shared registry
 * from AdManager: its message store, session registry and module map. Container teardown posts
 * further kind-5 DispatchTask instances to UiThread, so one task can chain into others. A payload
 * that does not match its kind fails with a ClassCastException at run time.
 */
package app.ads;

import android.content.Context;

import com.adcolony.sdk.AdColonyAdViewActivity;
import com.adcolony.sdk.AdColonyInterstitialActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import a7.FileUtils;
import je.Action;
import m1.ActivityFavoritesBinding;
import s6.AdEventListener;
import xf.AdManager;

public final class DispatchTask implements Runnable {
    // Selects which action run() performs on the payload.
    public final int kind;
    /**
     * Untyped: each kind casts it to a different class, so the caller must pair kind and payload
     * correctly; for example, kind 5 needs an AdWebView.
     */
    public final Object payload;

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Stores the same two fields as the other constructor; only the argument order differs.
     */
    public DispatchTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Tears down an AdContainer payload. It unregisters the container's listeners from the shared
     * message store, removes child views, destroys or unregisters its web views and closes its
     * controllers. It then empties every collection and sets cleared.
     */
    private void clearAdContents() {
        int i = 0;
        // listenerTypes and listeners are parallel lists: index i pairs a type with the listener
        // registered under it.
        while (i < ((AdContainer) this.payload).listeners.size()) {
            String type = (String) ((AdContainer) this.payload).listenerTypes.get(i);
            AdSessionRef listener = (AdSessionRef) ((AdContainer) this.payload).listeners.get(i);
            AdStore store = AdManager.getRegistry().getMessageStore();
            // The store's listener map is locked for each removal, so other threads registering
            // listeners see a consistent list; a type with no list is skipped.
            synchronized (store.listeners) {
                ArrayList list = (ArrayList) store.listeners.get(type);
                if (list != null) {
                    list.remove(listener);
                }
                i++;
            }
        }
        ((AdContainer) this.payload).listenerTypes.clear();
        ((AdContainer) this.payload).listeners.clear();
        ((AdContainer) this.payload).removeAllViews();
        AdContainer container = (AdContainer) this.payload;
        container.pendingView = null;
        container.pendingAction = null;
        // AdBaseView instances are left untouched here. AdModuleView instances are unregistered by
        // module id. Any other web view is flagged destroying and handed to a kind-5 task, so a
        // view already flagged is not scheduled twice.
        for (AdWebView adWebView : (Collection<AdWebView>) container.webViews.values()) {
            if (!(adWebView instanceof AdBaseView)) {
                if (!(adWebView instanceof AdModuleView)) {
                    if (!adWebView.destroying) {
                        adWebView.destroying = true;
                        UiThread.post(new DispatchTask(adWebView, 5));
                    }
                } else {
                    AdModuleRegistry registry = AdManager.getRegistry();
                    AdModuleView adModuleView = (AdModuleView) adWebView;
                    registry.modules.remove(Integer.valueOf(adModuleView.getModuleId()));
                    AdStore adStore = registry.messageStore;
                    adStore.removeAdcModule(adModuleView.getAdcModuleId());
                }
            }
        }
        // Each controller is closed and flagged before the maps are emptied, since clearing them
        // first would lose the references.
        for (AdController adController : (Collection<AdController>) ((AdContainer) this.payload).controllers.values()) {
            adController.close();
            adController.closed = true;
        }
        ((AdContainer) this.payload).controllers.clear();
        ((AdContainer) this.payload).controllerIds.clear();
        ((AdContainer) this.payload).webViews.clear();
        ((AdContainer) this.payload).otherViews.clear();
        ((AdContainer) this.payload).miscViews.clear();
        ((AdContainer) this.payload).webViewIds.clear();
        ((AdContainer) this.payload).otherViewIds.clear();
        ((AdContainer) this.payload).cleared = true;
    }

    /**
     * Under the binding's lock, encodes all pending messages into one payload, sends it, then
     * clears the queue. An empty queue sends nothing. An IOException or JSONException drops the
     * queued messages instead of retrying them.
     */
    private void flushPendingMessages() {
        String message;
        ActivityFavoritesBinding activityFavoritesBinding = (ActivityFavoritesBinding) this.payload;
        synchronized (activityFavoritesBinding) {
            try {
                if (((List) activityFavoritesBinding.pendingMessages).size() > 0) {
                    message = activityFavoritesBinding.buildPayload((JsonEncoder) activityFavoritesBinding.encoder, (List) activityFavoritesBinding.pendingMessages);
                    ((BillingCallbacks) activityFavoritesBinding.sender).sendMessage(message);
                    ((List) activityFavoritesBinding.pendingMessages).clear();
                }
            } catch (IOException e) {
                ((List) activityFavoritesBinding.pendingMessages).clear();
            } catch (JSONException e2) {
                ((List) activityFavoritesBinding.pendingMessages).clear();
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts payload to its own type and returns; any kind not listed, negative or
        // above 11, falls to the heartbeat branch.
        switch (this.kind) {
            case 0: {
                // Kind 0 resolves the request's key to JSON and stores it on the request; without
                // a context, a log line is also written.
                AdRequest2 adRequest = (AdRequest2) this.payload;
                adRequest.setRequestJson(Json.resolve(adRequest.key));
                if (!AdManager.hasContext()) {
                    FileUtils.log(((StringBuilder) FileUtils.startMessage(2, "RequestNotFilled called for AdView due to a missing context. ").text).toString(), 0, 0, true);
                }
                return;
            }
            case 1: {
                Json.checkState();
                // Kind 1 sends the holder's options under Options.set_options.
                JsonObject jsonObject = new JsonObject();
                com.bumptech.glide.d_2.i(jsonObject, "options", ((AdOptionsHolder) this.payload).options);
                new ServiceMessage(1, jsonObject, "Options.set_options").send();
                return;
            }
            case 2: {
                // Kind 2 runs the AdColonyAdViewActivity hook first. It then removes the session
                // by id under the registry lock, releases its container and sends the destroyed
                // notice. The destroy listener, if set, is told last.
                Context context = AdManager.context;
                if (context instanceof AdColonyAdViewActivity) {
                    ((AdColonyAdViewActivity) context).e();
                }
                SessionRegistry registry = AdManager.getRegistry().getSessionRegistry();
                String adSessionId = ((AdSession) this.payload).sessionId;
                synchronized (registry.lock) {
                    ((Map) registry.sessions).remove(adSessionId);
                }
                registry.release(((AdSession) this.payload).container);
                JsonObject jsonObject2 = new JsonObject();
                com.bumptech.glide.d_2.g(jsonObject2, "id", ((AdSession) this.payload).sessionId);
                new ServiceMessage(1, jsonObject2, "AdSession.on_ad_view_destroyed").send();
                DestroyListener destroyListener = ((AdSession) this.payload).destroyListener;
                if (destroyListener != null) {
                    ((SessionDestroyHandler) destroyListener).onDestroyed();
                }
                return;
            }
            case 3: {
                // Kind 3 drops the event while the current context is an
                // AdColonyInterstitialActivity, or when the task has no listener.
                if (!(AdManager.context instanceof AdColonyInterstitialActivity)) {
                    AdEventTask adEventTask = (AdEventTask) this.payload;
                    AdEventListener listener = adEventTask.listener;
                    if (listener != null) {
                        listener.onAdEvent(adEventTask);
                    }
                }
                return;
            }
            case 4: {
                ((Action) this.payload).invoke();
                return;
            }
            case 5: {
                // Kind 5 detaches the chrome client, wipes the cache and child views, then loads
                // about:blank through a fresh BlankPageClient.
                AdWebView adWebView = (AdWebView) this.payload;
                adWebView.setWebChromeClient(null);
                adWebView.setWebViewClient(new BlankPageClient(adWebView, 1));
                adWebView.clearCache(true);
                adWebView.removeAllViews();
                adWebView.loadUrl("about:blank");
                return;
            }
            // Kind 6 removes the NativeLayer JavaScript bridge from the module view.
            case 6: {
                ((AdModuleView) this.payload).removeJavascriptInterface("NativeLayer");
                return;
            }
            case 7: {
                clearAdContents();
                return;
            }
            case 8: {
                // Kind 8 delegates teardown to the static destroyView.
                AdBaseView.destroyView((AdBaseView) this.payload);
                return;
            }
            case 9: {
                ((android.support.v4.media.session.i_2) this.payload).l();
                return;
            }
            case 10: {
                flushPendingMessages();
                return;
            }
            case 11: {
                // Kind 11 wraps the string payload as an open_hook message for
                // CustomMessage.controller_send, sent with first argument 0, unlike the other
                // messages here.
                JsonObject jsonObject3 = new JsonObject();
                com.bumptech.glide.d_2.g(jsonObject3, "type", "open_hook");
                com.bumptech.glide.d_2.g(jsonObject3, "message", (String) this.payload);
                new ServiceMessage(0, jsonObject3, "CustomMessage.controller_send").send();
                return;
            }
            default: {
                // The default branch sends a heartbeat. While AdManager is active, it schedules
                // the next heartbeat after the delay returned by a(), which is built from the
                // registry's heartbeatConfig, and stores that pending task in heartbeatTask. When
                // AdManager is inactive, nothing is rescheduled and the chain stops.
                new ServiceMessage("AdColony.heartbeat", 1).send();
                BlurTransformTask blurTransformTask = (BlurTransformTask) this.payload;
                if (AdManager.isActive()) {
                    androidx.emoji2.text.w timer = new androidx.emoji2.text.w(AdManager.getRegistry().heartbeatConfig);
                    ActionTask actionTask = new ActionTask(28, blurTransformTask, timer);
                    blurTransformTask.heartbeatTask = actionTask;
                    UiThread.postDelayed(actionTask, timer.a());
                }
                return;
            }
        }
    }
}

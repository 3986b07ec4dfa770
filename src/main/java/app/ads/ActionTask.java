/*
 * Performs one of 29 actions chosen by an integer id when run as a Runnable. Each ActionTask
 * carries an action id, a target and an argument, and run() casts the last two to the types that
 * branch expects. Most ids handle a ServiceMessage from the controller: creating or destroying web
 * views and ad containers, delivering events, signals and rewards, and file operations under the
 * registry's storage, each answering through message.createReply(...).send(). Any id outside 0–27
 * runs the heartbeat-timeout check. The caller must pair each id with the right target and
 * argument types, or run() throws a ClassCastException.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import core.AdManager;
import adapter.ZoneManager;
import adapter.ZoneAd;
import reward.RewardItem2;
import bidding.AdCallbackHolder;
import listener.AdListener2;
import m1.ActivityFavoritesBinding;
import util.FileUtils;

/**
 * Immutable action record: the three fields are fixed at construction, and all work happens in
 * run(), on whichever thread executes this Runnable.
 */
public final class ActionTask implements Runnable {

    /**
     * Selects the branch in run(). Ids 0 through 27 have their own case, and every other value,
     * negative ones included, reaches handleHeartbeatTimeout().
     */
    public final int actionId;
    /**
     * Object the action works on. Its runtime type depends on actionId, for example an AdContainer
     * holder for ids 5 and 6 or a FileHandler for ids 19–27.
     */
    public final Object target;
    /**
     * Payload for the action: usually a ServiceMessage, but a String, Context, JsonObject or
     * dialog builder in some cases.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged. The second constructor differs only in parameter order,
     * so both build the same task.
     */
    public ActionTask(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same result as the first constructor with the parameters reordered. Callers must keep the
     * argument-first order here.
     */
    public ActionTask(Object argument, Object target, int actionId) {
        this.actionId = actionId;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Reached from the default branch of run(). It clears the pending timeout, then inspects
     * heartbeat state only after the manager is initialized. If heartbeat.a() returns 0 and
     * heartbeat settings are enabled, it reports the timeout, logs heartbeat.b, the registry
     * interval and the last reply, and stops the heartbeat. Otherwise it stops when the registry
     * is stopped, or reposts heartbeatTask to keep the cycle going.
     */
    private void handleHeartbeatTimeout() {
        BlurTransformTask heartbeatState = (BlurTransformTask) target;
        // Cleared before the initialization check, so the state drops its reference to this
        // timeout even on the early return below.
        heartbeatState.timeoutTask = null;

        // Returning here neither stops nor reschedules the heartbeat, so nothing further is posted
        // from this task.
        if (!AdManager.isInitialized()) {
            return;
        }

        AdModuleRegistry registry = AdManager.getRegistry();
        // The argument must be the heartbeat object that holds the configured timeout read on the
        // log line below.
        androidx.emoji2.text.w heartbeat = (androidx.emoji2.text.w) this.argument;

        if (heartbeat.a() == 0L && registry.heartbeatSettings.enabled) {
            registry.onHeartbeatTimeout();

            BillingCallbacks log = new BillingCallbacks(2);
            log.append("Controller heartbeat timeout occurred. ");
            log.append("Timeout set to: " + heartbeat.b + " ms. ");
            log.append("Interval set to: " + registry.heartbeatInterval + " ms. ");
            log.append("Heartbeat last reply: ");

            // The last reply is appended straight into the log's StringBuilder value; when no
            // reply was ever recorded, the text "null" is written instead.
            BillingCallbacks lastReply = (BillingCallbacks) heartbeatState.lastReply;
            StringBuilder sb = (StringBuilder) log.value;
            if (lastReply != null) {
                sb.append(lastReply.toString());
            } else {
                sb.append("null");
            }

            String message = sb.toString();
            AdManager.getRegistry().getLogger().log(message, 0, 0, true);
            // Stopping happens after logging, so the message goes out even though no further
            // heartbeats will be posted.
            heartbeatState.stop();
        } else {
            if (registry.stopped) {
                heartbeatState.stop();
            } else {
                // Reposts the heartbeat task after heartbeatInterval milliseconds; for example, an
                // interval of 5000 schedules the next beat 5 s later.
                HandlerUtils.postDelayed((Runnable) heartbeatState.heartbeatTask, registry.heartbeatInterval);
            }
        }
    }

    @Override
    public final void run() {
        // Shared level for every log call in the branches below.
        Logger logger = Logger.ERROR;
        int actionId = this.actionId;
        Object target = this.target;
        Object argument = this.argument;
        switch (actionId) {
            case 0: {
                try {
                    // Listeners are keyed by the event name carried in argument. The event is
                    // built from that name plus the target string.
                    EventListener listener = (EventListener) AdManager.getRegistry().eventListeners.get((String) argument);
                    if (listener != null) {
                        listener.onEvent(new MessageEvent((String) argument, (String) target));
                    }
                } catch (RuntimeException e3) {
                }
                return;
            }
            case 1: {
                String value = (String) argument;
                // An empty string marks failure and goes to onSignalFailure(). Any other value is
                // handed to the SignalCallbacks held by the same holder as the success result.
                if (!value.isEmpty()) {
                    ((SignalCallbacks) ((AdCallbackHolder) ((android.support.v4.media.f_2) target).f).signalCallbacks).onSuccess(value);
                } else {
                    ((AdCallbackHolder) ((android.support.v4.media.f_2) target).f).onSignalFailure();
                }
                return;
            }
            case 2: {
                ((AdRequest2) target).onResponse(Json.parse((String) argument));
                return;
            }
            case 3: {
                ((AdListener2) target).onResponse(Json.parse((String) argument));
                return;
            }
            case 4: {
                AdController controller = (AdController) target;
                // Creates the overlay with the given Context and keeps it on the controller so
                // later code can reach it.
                controller.overlay = new AdOverlay(controller, (android.content.Context) argument);
                
                int size;
                // Square view 4 density-units wide. For example, density 2.0 gives an 8×8 px view.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        size = (int) (controller.density * 4.0F), size);
                AdContainer container = controller.container;
                // The top margin is the container height minus the view size, so the overlay's
                // bottom edge meets the container's bottom. With height 600 and density 2.0 the
                // margin is 592.
                params.setMargins(0, container.height - (int) (controller.density * 4.0F), 0, 0);
                params.gravity = 0;
                container.addView(controller.overlay, params);
                return;
            }
            case 5: {
                AdContainer container = ((ViewTask) target).container;
                ServiceMessage message = (ServiceMessage) argument;
                container.getClass();
                JsonObject json = message.data;
                int id = json.getInt("id");
                boolean isModule = json.getBoolean("is_module");
                AdModuleRegistry registry = AdManager.getRegistry();
                AdWebView webView;
                if (isModule) {
                    // A module web view must already exist in registry.modules under module_id.
                    // This branch configures and loads it rather than creating a new view.
                    webView = registry.modules.get(json.getInt("module_id"));
                    // An unknown module id is logged. The obstruction call still runs with null,
                    // and the branch returns without storing a view or sending a reply.
                    if (webView == null) {
                        BillingCallbacks log = new BillingCallbacks(2);
                        log.append("Module WebView created with invalid id");
                        log.log(logger);
                        webView = null;
                        container.addFriendlyObstruction(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                    webView.configure(message, id, container);
                    webView.load();
                } else {
                    try {
                        // Non-module views are built fresh from the container's context and the
                        // message.
                        webView = AdWebView.create(container.context, message, id, container);
                    } catch (RuntimeException e3) {
                        BillingCallbacks log = new BillingCallbacks(2);
                        log.append(e3.toString() + ": during WebView initialization.");
                        log.append(" Disabling AdColony.");
                        log.log(logger);
                        Json.disable();
                        webView = null;
                        container.addFriendlyObstruction(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                }
                // Registered in both maps under the same id, because the destroy branch (id 6)
                // removes from both and acts only when both held an entry.
                container.webViews.put(id, webView);
                container.views.put(id, webView);
                
                JsonObject data = new JsonObject();
                // The reply data receives the view's module id under "module_id". A MenViewHolder
                // also contributes its own id under "mraid_module_id".
                com.bumptech.glide.d_2.m(webView.getWebViewModuleId(), data, "module_id");
                if (webView instanceof MenViewHolder) {
                    com.bumptech.glide.d_2.m(((MenViewHolder) webView).getAdcModuleId(), data, "mraid_module_id");
                }
                message.createReply(data).send();
                // addFriendlyObstruction runs on every exit of this branch, including the two
                // failure paths that pass null.
                container.addFriendlyObstruction(webView, FriendlyObstructionPurpose.OTHER);
                return;
            }
            case 6: {
                AdContainer container = ((ViewTask) target).container;
                ServiceMessage message = (ServiceMessage) argument;
                container.getClass();
                int id = message.data.getInt("id");
                AdModuleRegistry registry = AdManager.getRegistry();
                // Both maps are cleared for this id before the check, so a stray entry in just one
                // map is still dropped.
                View view = (View) container.views.remove(id);
                AdWebView webView = (AdWebView) container.webViews.remove(id);
                
                if (webView != null && view != null) {
                    // A NativeModule is also removed from the AdStore by its module id before the
                    // view leaves the container.
                    if (webView instanceof NativeModule) {
                        AdStore store = registry.getAdStore();
                        NativeModule nativeModule = (NativeModule) webView;
                        store.getClass();
                        store.removeModule(((AdModuleView) nativeModule).getAdcModuleId());
                    }
                    container.removeView(webView);
                } else {
                    // When either map lacked the id, nothing is removed from the layout, and the
                    // invalid id is reported with the message type.
                    SessionRegistry sessionRegistry = registry.getSessionRegistry();
                    String idString = "" + id;
                    sessionRegistry.getClass();
                    SessionRegistry.reportInvalidId(message.type, idString);
                }
                return;
            }
            case 7: {
                AdModuleView moduleView = (AdModuleView) target;
                if (moduleView.getEnableMessages()) {
                    // The argument text is inserted unquoted into the script, and callbackId is
                    // inserted in single quotes. For example, argument "[1]" and callbackId "7"
                    // give "NativeLayer.dispatch_messages(ADC3_update([1]), '7');". Nothing runs
                    // while messages are disabled.
                    moduleView.executeJavascript("NativeLayer.dispatch_messages(ADC3_update(" + (String) argument + "), '" + moduleView.callbackId + "');");
                }
                return;
            }
            case 8: {
                AdEventTask task = (AdEventTask) ((java.util.concurrent.ConcurrentHashMap) ((SessionHolder) target).registry.ads).get(((ServiceMessage) argument).data.getString("id"));
                return;
            }
            case 9: {
                AdEventTask task = (AdEventTask) ((java.util.concurrent.ConcurrentHashMap) ((SessionHolder) target).registry.ads).get(((ServiceMessage) argument).data.getString("id"));
                return;
            }
            case 10: {
                SessionRegistry registry = ((SessionHolder) target).registry;
                ServiceMessage message = (ServiceMessage) argument;
                registry.getClass();
                android.content.Context context = AdManager.context;
                // Without an application context nothing is created and no reply is sent.
                if (context != null) {
                    JsonObject json = message.data;
                    String sessionId = json.getString("ad_session_id");
                    AdContainer container = new AdContainer(context.getApplicationContext(), sessionId);
                    // Every view map and both handler lists are created before handlers are
                    // registered, because the ViewTasks below act on these collections.
                    container.videoViews = new HashMap();
                    container.nativeViews = new HashMap();
                    container.webViews = new HashMap();
                    container.textViews = new HashMap();
                    container.imageViews = new HashMap();
                    container.moduleViews = new HashMap();
                    container.views = new HashMap();
                    container.handlers = new ArrayList();
                    container.handlerNames = new ArrayList();
                    
                    JsonObject info = message.data;
                    // A transparent container gets background colour 0, which is fully
                    // transparent.
                    if (info.getBoolean("transparent")) {
                        container.setBackgroundColor(0);
                    }
                    
                    container.containerId = info.getInt("id");
                    container.width = info.getInt("width");
                    container.height = info.getInt("height");
                    container.moduleId = info.getInt("module_id");
                    container.viewabilityEnabled = info.getBoolean("viewability_enabled");
                    // Container id 1 marks the main container. The width check further down can
                    // still reset this flag.
                    container.isMainContainer = container.containerId == 1;
                    
                    AdModuleRegistry registry2 = AdManager.getRegistry();
                    // A size of 0×0 means the container fills the screen: the full-screen or
                    // usable-screen rectangle supplies the width and height. Any other size is
                    // applied as fixed layout params.
                    if (container.width == 0 && container.height == 0) {
                        Rect rect;
                        if (container.fullScreen) {
                            registry2.getScreenInfo().getClass();
                            rect = ScreenInfo.getFullScreenRect();
                        } else {
                            registry2.getScreenInfo().getClass();
                            rect = ScreenInfo.getUsableScreenRect();
                        }
                        container.width = rect.width();
                        container.height = rect.height();
                    } else {
                        container.setLayoutParams(new FrameLayout.LayoutParams(container.width, container.height));
                    }
                    
                    java.util.ArrayList events = container.handlers;
                    // Registers eight message handlers, ViewTask ids 0 through 7, each bound to
                    // this container. Each one is kept in handlers so it can be found again.
                    ViewTask task0 = new ViewTask(container, 0);
                    AdManager.addHandler("VideoView.create", task0);
                    events.add(task0);
                    
                    java.util.ArrayList events1 = container.handlers;
                    ViewTask task1 = new ViewTask(container, 1);
                    AdManager.addHandler("VideoView.destroy", task1);
                    events1.add(task1);
                    
                    java.util.ArrayList events2 = container.handlers;
                    ViewTask task3 = new ViewTask(container, 2);
                    AdManager.addHandler("WebView.create", task3);
                    events2.add(task3);
                    
                    java.util.ArrayList events3 = container.handlers;
                    ViewTask task4 = new ViewTask(container, 3);
                    AdManager.addHandler("WebView.destroy", task4);
                    events3.add(task4);
                    
                    java.util.ArrayList events4 = container.handlers;
                    ViewTask task5 = new ViewTask(container, 4);
                    AdManager.addHandler("TextView.create", task5);
                    events4.add(task5);
                    
                    java.util.ArrayList events5 = container.handlers;
                    ViewTask task6 = new ViewTask(container, 5);
                    AdManager.addHandler("TextView.destroy", task6);
                    events5.add(task6);
                    
                    java.util.ArrayList events6 = container.handlers;
                    ViewTask task7 = new ViewTask(container, 6);
                    AdManager.addHandler("ImageView.create", task7);
                    events6.add(task7);
                    
                    java.util.ArrayList events7 = container.handlers;
                    ViewTask task8 = new ViewTask(container, 7);
                    AdManager.addHandler("ImageView.destroy", task8);
                    events7.add(task8);
                    
                    // Names are added in the same order as the handlers above, so position i in
                    // handlerNames and handlers refers to the same registration.
                    container.handlerNames.add("VideoView.create");
                    container.handlerNames.add("VideoView.destroy");
                    container.handlerNames.add("WebView.create");
                    container.handlerNames.add("WebView.destroy");
                    container.handlerNames.add("TextView.create");
                    container.handlerNames.add("TextView.destroy");
                    container.handlerNames.add("ImageView.create");
                    container.handlerNames.add("ImageView.destroy");
                    
                    // A VideoView with visibility 8 (View.GONE) is added up front. It takes no
                    // layout space until shown.
                    container.videoView = new VideoView(container.context);
                    container.videoView.setVisibility(8);
                    container.addView(container.videoView);
                    container.setClipToPadding(false);
                    
                    if (container.viewabilityEnabled) {
                        boolean advanced = message.data.getBoolean("advanced_viewability");
                        // The viewability task is posted 200 ms later with the advanced flag from
                        // the message, giving the container time to attach first.
                        HandlerUtils.postDelayed(new ViewPostTask(0, container, advanced), 200L);
                    }
                    
                    ((HashMap) registry.containers).put(sessionId, container);
                    // This tests the width sent in the message, not container.width, which may
                    // already hold the screen width. Only full-screen requests are bound to an ad
                    // event task.
                    if (json.getInt("width") == 0) {
                        AdEventTask task = (AdEventTask) ((java.util.concurrent.ConcurrentHashMap) registry.ads).get(sessionId);
                        if (task == null) {
                            // The container is already in registry.containers at this point. An
                            // unknown session id is reported and no reply is sent.
                            SessionRegistry.reportInvalidId(message.type, sessionId);
                            return;
                        }
                        task.container = container;
                    } else {
                        // A sized container is never treated as the main one, even when its id is
                        // 1.
                        container.isMainContainer = false;
                    }
                    
                    JsonObject reply = new JsonObject();
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    message.createReply(reply).send();
                }
                return;
            }
            case 11: {
                SessionRegistry registry = ((SessionHolder) target).registry;
                ServiceMessage message = (ServiceMessage) argument;
                registry.getClass();
                String sessionId = message.data.getString("ad_session_id");
                // Containers are looked up by ad_session_id, the same key the create branch used.
                // A missing one is reported rather than destroyed.
                AdContainer container = (AdContainer) ((HashMap) registry.containers).get(sessionId);
                if (container == null) {
                    SessionRegistry.reportInvalidId(message.type, sessionId);
                } else {
                    registry.destroyContainer(container);
                }
                return;
            }
            case 12: {
                JsonObject info = AdManager.getRegistry().getDeviceInfo().info;
                JsonObject filepath = new JsonObject();
                // Adds os_name to the shared device-info object in place, so the value stays there
                // for later readers of that object.
                com.bumptech.glide.d_2.g(info, "os_name", "android");
                com.bumptech.glide.d_2.g(filepath, "filepath",
                        (String) AdManager.getRegistry().getStorage().rootPath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                com.bumptech.glide.d_2.i(filepath, "info", info);
                com.bumptech.glide.d_2.m(0, filepath, "m_origin");
                // Post-increment: this message takes the store's current counter and the next
                // message gets the following value. For example, counter 4 yields m_id 4 and
                // leaves 5.
                com.bumptech.glide.d_2.m(((AdStore) target).nextMessageId++, filepath, "m_id");
                com.bumptech.glide.d_2.g(filepath, "m_type", "Controller.create");
                ServiceMessage message = new ServiceMessage(filepath);
                
                try {
                    android.content.Context context = (android.content.Context) argument;
                    new WebViewLoader(context, message).load();
                } catch (RuntimeException e3) {
                    BillingCallbacks log = new BillingCallbacks(2);
                    log.append(e3.toString() + ": during WebView initialization.");
                    log.append(" Disabling AdColony.");
                    log.log(logger);
                    Json.disable();
                }
                return;
            }
            case 13: {
                RewardHandler rewardHandler = ((AdModuleRegistry) target).rewardHandler;
                JsonObject data = ((ServiceMessage) argument).data;
                int amount = data.getInt("reward_amount");
                String rewardName = data.getString("reward_name");
                boolean success = data.getBoolean("success");
                String zoneId = data.getString("zone_id");
                
                ((ZoneManager) rewardHandler).getClass();
                // The zone is found by zone_id. An unknown zone or a missing rewarded callback
                // makes the reward message a no-op.
                ZoneAd zone = ZoneManager.findAd(zoneId);
                
                if (zone != null) {
                    com.google.android.gms.ads.mediation.MediationRewardedAdCallback callback = zone.rewardedCallback;
                    if (callback != null) {
                        // Completion is signalled whenever a callback exists. The reward is
                        // granted only when success is true.
                        callback.onVideoComplete();
                        if (success) {
                            RewardItem2 item = new RewardItem2(rewardName, amount, 2);
                            zone.rewardedCallback.onUserEarnedReward(item);
                        }
                    }
                }
                return;
            }
            case 14: {
                JsonObject message = new JsonObject();
                JsonObject params = new JsonObject();
                SessionInfo session = (SessionInfo) target;
                com.bumptech.glide.d_2.m(session.sessionType, params, "session_type");
                com.bumptech.glide.d_2.g(params, "session_id", session.sessionId);
                com.bumptech.glide.d_2.g(params, "event", (String) argument);
                com.bumptech.glide.d_2.g(message, "type", "iab_hook");
                // The params object is serialized and nested as a string, so the receiver gets
                // JSON text under "message" rather than a nested object.
                com.bumptech.glide.d_2.g(message, "message", params.toString());
                new ServiceMessage(0, message, "CustomMessage.controller_send").send();
                return;
            }
            case 15: {
                ((ModuleManager) target).message.createReply((JsonObject) argument).send();
                return;
            }
            case 16: {
                com.bumptech.glide.manager.t_2 requester = (com.bumptech.glide.manager.t_2) target;
                requester.d = true;
                // AlertDialog.Builder.show() creates and displays the dialog and returns it. This
                // must run on the UI thread.
                requester.f = ((android.app.AlertDialog.Builder) argument).show();
                return;
            }
            case 17: {
                ((java.util.List) ((ActivityFavoritesBinding) target).items).add((ListItem) argument);
                return;
            }
            case 18: {
                ((WebViewLoader) argument).start();
                ((AdModuleRegistry) target).getLogger().flush();
                return;
            }
            case 19: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                JsonObject json = message.data;
                String filepath = json.getString("filepath");
                String data = json.getString("data");
                // Only the exact value "utf8" selects UTF-8 handling. Any other encoding string
                // passes false.
                boolean utf8 = json.getString("encoding").equals("utf8");
                // Every file branch refreshes storage first and always sends exactly one reply.
                // Each then calls w0_2.f(handler.helper) after replying, on both success and
                // failure paths.
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                try {
                    androidx.appcompat.app.w0_2.h(filepath, data, utf8);
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    message.createReply(reply).send();
                } catch (java.io.IOException e3) {
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 20: {
                ServiceMessage message = (ServiceMessage) argument;
                java.io.File file = new java.io.File(message.data.getString("filepath"));
                FileHandler handler = (FileHandler) target;
                handler.helper.getClass();
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                // The reply's success follows the boolean returned by w0_2.j(file).
                if (androidx.appcompat.app.w0_2.j(file)) {
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    message.createReply(reply).send();
                } else {
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 21: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                String filepath = message.data.getString("filepath");
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                // File.list() returns null when the path is not a directory or cannot be read.
                // That case produces a failure reply with no entries.
                String[] names = new java.io.File(filepath).list();
                if (names != null) {
                    BillingCallbacks entries = com.bumptech.glide.d_2.b();
                    for (String name : names) {
                        JsonObject entry = new JsonObject();
                        com.bumptech.glide.d_2.g(entry, "filename", name);
                        // Each entry path is built with FileUtils.join, so filepath need not end
                        // with a separator. An empty directory yields success with an empty
                        // entries list.
                        if (new java.io.File(FileUtils.join(filepath, name)).isDirectory()) {
                            com.bumptech.glide.d_2.n(entry, "is_folder", true);
                        } else {
                            com.bumptech.glide.d_2.n(entry, "is_folder", false);
                        }
                        entries.addObject(entry);
                    }
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    com.bumptech.glide.d_2.h(reply, "entries", entries);
                    message.createReply(reply).send();
                } else {
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 22: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                JsonObject json = message.data;
                String filepath = json.getString("filepath");
                String encoding = json.getString("encoding");
                // Unlike the write branch, a missing encoding is tolerated here and treated as
                // non-UTF-8.
                boolean z = encoding != null && encoding.equals("utf8");
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                try {
                    StringBuilder builder = androidx.appcompat.app.w0_2.b(filepath, z);
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    com.bumptech.glide.d_2.g(reply, "data", builder.toString());
                    message.createReply(reply).send();
                } catch (java.io.IOException e3) {
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 23: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                JsonObject json = message.data;
                String filepath = json.getString("filepath");
                String newFilepath = json.getString("new_filepath");
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                try {
                    // File.renameTo returns false when the move fails, for example across file
                    // systems. Exceptions such as SecurityException land in the catch as failures.
                    if (new java.io.File(filepath).renameTo(new java.io.File(newFilepath))) {
                        com.bumptech.glide.d_2.n(reply, "success", true);
                        message.createReply(reply).send();
                    } else {
                        com.bumptech.glide.d_2.n(reply, "success", false);
                        message.createReply(reply).send();
                    }
                } catch (Exception e3) {
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 24: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                String filepath = message.data.getString("filepath");
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                try {
                    // result carries whether the path exists, while success only reports that the
                    // check itself completed.
                    com.bumptech.glide.d_2.n(reply, "result", new java.io.File(filepath).exists());
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    message.createReply(reply).send();
                } catch (Exception e3) {
                    com.bumptech.glide.d_2.n(reply, "result", false);
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                    e3.printStackTrace();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 25: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                JsonObject json = message.data;
                String filepath = json.getString("filepath");
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                try {
                    int offset = json.getInt("offset");
                    int size = json.getInt("size");
                    boolean gunzip = json.getBoolean("gunzip");
                    String outputPath = json.getString("output_filepath");
                    // The file stream is wrapped in BoundedInputStream with the requested offset
                    // and size before any decompression.
                    java.io.InputStream input = new BoundedInputStream(new java.io.FileInputStream(filepath), offset, size);
                    try {
                        if (gunzip) {
                            // Gzip decoding is applied to the bounded stream. Reassigning input
                            // means the finally below closes the outermost stream.
                            input = new java.util.zip.GZIPInputStream(input, 1024);
                        }
                        // An empty output_filepath returns the bytes inline in the reply.
                        // Otherwise they are copied to that file and only the byte count is
                        // returned.
                        if (outputPath.equals("")) {
                            // available() is only a capacity hint. The loop reads until read()
                            // returns -1.
                            StringBuilder builder = new StringBuilder(input.available());
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = input.read(buffer, 0, 1024);
                                if (read < 0) {
                                    break;
                                }
                                // ISO-8859-1 maps each byte to exactly one char, so the reply size
                                // equals the byte count. For example, 2500 bytes arrive as 1024,
                                // 1024 and 452 and give size 2500.
                                builder.append(new String(buffer, 0, read, "ISO-8859-1"));
                            }
                            com.bumptech.glide.d_2.m(builder.length(), reply, "size");
                            com.bumptech.glide.d_2.g(reply, "data", builder.toString());
                        } else {
                            java.io.FileOutputStream output = new java.io.FileOutputStream(outputPath);
                            byte[] buffer = new byte[1024];
                            int total = 0;
                            try {
                                while (true) {
                                    int read = input.read(buffer, 0, 1024);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    // total counts bytes actually written, so size reports the
                                    // copied length after any gunzip.
                                    total += read;
                                }
                            } finally {
                                output.close();
                            }
                            com.bumptech.glide.d_2.m(total, reply, "size");
                        }
                    } finally {
                        input.close();
                    }
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    message.createReply(reply).send();
                } catch (java.io.IOException e3) {
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                } catch (OutOfMemoryError e3) {
                    BillingCallbacks log = new BillingCallbacks(2);
                    log.append("Out of memory error - disabling AdColony.");
                    log.log(logger);
                    AdManager.getRegistry().disable();
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 26: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                JsonObject json = message.data;
                String filepath = json.getString("filepath");
                String bundlePath = json.getString("bundle_path");
                BillingCallbacks filenames = com.bumptech.glide.d_2.c(json, "bundle_filenames");
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                try {
                    java.io.File file = new java.io.File(bundlePath);
                    // Bundle layout read here: a 4-byte field that is skipped, a big-endian file
                    // count, then one 44-byte record per file starting at byte 8.
                    java.io.RandomAccessFile bundle = new java.io.RandomAccessFile(file, "r");
                    byte[] header = new byte[32];
                    bundle.readInt(); // skip first 4 bytes
                    int numFiles = bundle.readInt();
                    BillingCallbacks sizes = new BillingCallbacks(3);
                    byte[] buffer = new byte[1024];
                    try {
                        for (int i = 0; i < numFiles; i++) {
                            // Each record holds 32 bytes read into header, 4 skipped bytes, then
                            // data offset and size. For example, entry 2 starts at 2*44+8 = 96,
                            // its offset sits at 132 and its size at 136, and entry 3 begins at
                            // 140.
                            int offset = i * 44 + 8;
                            try {
                                bundle.seek(offset);
                                bundle.read(header);
                                bundle.readInt(); // skip 4 bytes
                                int dataOffset = bundle.readInt();
                                int dataSize = bundle.readInt();
                                // Sizes are recorded in entry order, and that list becomes
                                // file_sizes in the success reply.
                                sizes.addInt(dataSize);
                                String outPath;
                                try {
                                    // The output path is filepath concatenated directly with the
                                    // i-th bundle file name, so filepath must already end with a
                                    // separator.
                                    outPath = filepath + ((JSONArray) filenames.value).get(i);
                                } catch (org.json.JSONException e3) {
                                    BillingCallbacks log = new BillingCallbacks(2);
                                    log.append("Couldn't extract file name at index ");
                                    log.appendInt(i);
                                    log.append(" unpacking ad unit bundle at ");
                                    log.append(bundlePath);
                                    log.log(logger);
                                    com.bumptech.glide.d_2.n(reply, "success", false);
                                    message.createReply(reply).send();
                                    androidx.appcompat.app.w0_2.f(handler.helper);
                                    return;
                                }
                                bundle.seek(dataOffset);
                                java.io.FileOutputStream stream = new java.io.FileOutputStream(outPath);
                                try {
                                    // Copies in 1024-byte blocks plus a tail. For example,
                                    // dataSize 2500 gives two full blocks and a 452-byte
                                    // remainder.
                                    int chunks = dataSize / 1024;
                                    int remainder = dataSize % 1024;
                                    for (int c = 0; c < chunks; c++) {
                                        bundle.read(buffer, 0, 1024);
                                        stream.write(buffer, 0, 1024);
                                    }
                                    bundle.read(buffer, 0, remainder);
                                    stream.write(buffer, 0, remainder);
                                } finally {
                                    stream.close();
                                }
                            } catch (java.io.IOException e3) {
                                FileUtils.log(((StringBuilder) FileUtils.buildLog(2, "Failed to find or open ad unit bundle at path: ", bundlePath).value).toString(), 0, 0, true);
                                com.bumptech.glide.d_2.n(reply, "success", false);
                                message.createReply(reply).send();
                                androidx.appcompat.app.w0_2.f(handler.helper);
                                return;
                            } catch (OutOfMemoryError e3) {
                                BillingCallbacks log = new BillingCallbacks(2);
                                log.append("Out of memory error - disabling AdColony.");
                                log.log(logger);
                                AdManager.getRegistry().disable();
                                com.bumptech.glide.d_2.n(reply, "success", false);
                                message.createReply(reply).send();
                                androidx.appcompat.app.w0_2.f(handler.helper);
                                return;
                            }
                        }
                    } finally {
                        bundle.close();
                    }
                    // The bundle file is deleted only after every entry has been extracted.
                    file.delete();
                    com.bumptech.glide.d_2.n(reply, "success", true);
                    com.bumptech.glide.d_2.h(reply, "file_sizes", sizes);
                    message.createReply(reply).send();
                } catch (java.io.IOException e3) {
                    FileUtils.log(((StringBuilder) FileUtils.buildLog(2, "Failed to find or open ad unit bundle at path: ", bundlePath).value).toString(), 0, 0, true);
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                } catch (OutOfMemoryError e3) {
                    BillingCallbacks log = new BillingCallbacks(2);
                    log.append("Out of memory error - disabling AdColony.");
                    log.log(logger);
                    AdManager.getRegistry().disable();
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            case 27: {
                FileHandler handler = (FileHandler) target;
                androidx.appcompat.app.w0_2 helper = handler.helper;
                ServiceMessage message = (ServiceMessage) argument;
                helper.getClass();
                String filepath = message.data.getString("filepath");
                AdManager.getRegistry().getStorage().refresh();
                JsonObject reply = new JsonObject();
                try {
                    // File.mkdir creates only the last path element. It returns false when the
                    // directory already exists or its parent is missing.
                    if (new java.io.File(filepath).mkdir()) {
                        com.bumptech.glide.d_2.n(reply, "success", true);
                        message.createReply(reply).send();
                    } else {
                        com.bumptech.glide.d_2.n(reply, "success", false);
                        message.createReply(reply).send();
                    }
                } catch (Exception e3) {
                    com.bumptech.glide.d_2.n(reply, "success", false);
                    message.createReply(reply).send();
                }
                androidx.appcompat.app.w0_2.f(handler.helper);
                return;
            }
            default: {
                // Every id not matched above, including negative ones, is treated as a heartbeat
                // timeout, so heartbeat tasks may use any unused id.
                handleHeartbeatTimeout();
                return;
            }
        }
    }
}

// Stand-in for an AdColony SDK internal (the controller registry), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

import java.util.HashMap;

/**
 * Imitates the SDK's controller registry with fields only; every method here, nested classes
 * included, throws UnsupportedOperationException instead of returning or acting on the SDK's
 * shared state as the real registry does.
 */
public class AdModuleRegistry {
    public HashMap<Integer, AdWebView> modules;
    public AdStore messageStore;
    public Object heartbeatConfig;
    public HeartbeatSettings heartbeatSettings;
    public long heartbeatInterval;
    public boolean stopped;
    public HashMap eventListeners;
    public RewardHandler rewardHandler;

    public AdStore getMessageStore() {
        throw new UnsupportedOperationException();
    }

    public AdStore getAdStore() {
        throw new UnsupportedOperationException();
    }

    public SessionRegistry getSessionRegistry() {
        throw new UnsupportedOperationException();
    }

    public void onHeartbeatTimeout() {
        throw new UnsupportedOperationException();
    }

    public LogSink getLogger() {
        throw new UnsupportedOperationException();
    }

    public ScreenInfo getScreenInfo() {
        throw new UnsupportedOperationException();
    }

    public DeviceInfo getDeviceInfo() {
        throw new UnsupportedOperationException();
    }

    public Storage getStorage() {
        throw new UnsupportedOperationException();
    }

    public void disable() {
        throw new UnsupportedOperationException();
    }

    // Heartbeat settings.
    public static class HeartbeatSettings {
        public boolean enabled;
    }

    // The SDK's log.
    public static class LogSink {
        public void log(String message, int level, int type, boolean toConsole) {
            throw new UnsupportedOperationException();
        }

        public void flush() {
            throw new UnsupportedOperationException();
        }
    }

    // Device information.
    public static class DeviceInfo {
        public JsonObject info;
    }

    // The SDK's file storage.
    public static class Storage {
        public Object rootPath;

        public void refresh() {
            throw new UnsupportedOperationException();
        }
    }
}

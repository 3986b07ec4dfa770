// Stand-in for Mintegral's network settings, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.foundation.same.net.config;

public class NetConfig {
    public String defaultPrivacyUrl;

    public static NetConfig getInstance() {
        throw new UnsupportedOperationException();
    }
}

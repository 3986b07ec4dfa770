// Stand-in for Mintegral's ad choice settings, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.setting;

public class AdChoiceConfig {
    public String getPrivacyUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getLinkUrl() {
        return null;
    }
}

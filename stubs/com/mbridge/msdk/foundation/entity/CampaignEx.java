// Stand-in for Mintegral's CampaignEx, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public String getPrivacyUrl() {
        return null;
    }

    public AdChoiceInfo getAdchoice() {
        return null;
    }

    // The campaign's ad choice links.
    public static class AdChoiceInfo {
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
}

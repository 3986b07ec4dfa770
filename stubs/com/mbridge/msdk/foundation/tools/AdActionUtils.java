// Stand-in for Mintegral's ad action helpers, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.foundation.tools;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.feedback.FeedbackDialogEventListener;

public class AdActionUtils {
    public static void showFeedbackDialog(CampaignEx campaign, FeedbackDialogEventListener listener, int type, String extra) {
        throw new UnsupportedOperationException();
    }
}

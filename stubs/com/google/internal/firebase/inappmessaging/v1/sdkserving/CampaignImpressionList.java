// Stand-in for Firebase In-App Messaging's CampaignImpressionList, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.List;

public class CampaignImpressionList {
    public List<CampaignImpression> getAlreadySeenCampaignsList() {
        // Throws here, while the real protobuf getter returns the list, which is empty when unset.
        throw new UnsupportedOperationException();
    }
}

// Stand-in for Firebase In-App Messaging's CampaignImpression, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public class CampaignImpression {
    public String getCampaignId() {
        // Throws here, while the real protobuf getter returns the campaign id.
        throw new UnsupportedOperationException();
    }
}

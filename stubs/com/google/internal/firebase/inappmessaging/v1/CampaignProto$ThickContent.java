// Stand-in for Firebase In-App Messaging's campaign content, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.google.internal.firebase.inappmessaging.v1;

public class CampaignProto$ThickContent {
    public Content getContent() {
        // Throws here, while the real protobuf getter returns the content message.
        throw new UnsupportedOperationException();
    }

    // The message content.
    public static class Content {
        public Enum<?> getMessageDetailsCase() {
            throw new UnsupportedOperationException();
        }
    }
}

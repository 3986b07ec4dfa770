// Stand-in for an AdColony SDK internal (a message to its controller), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

public class ServiceMessage {
    public JsonObject data;
    public String type;

    public ServiceMessage(int origin, JsonObject data, String type) {
    }

    public ServiceMessage(String type, int origin) {
    }

    public ServiceMessage(JsonObject message) {
    }

    public void send() {
        throw new UnsupportedOperationException();
    }

    public ServiceMessage createReply(JsonObject data) {
        throw new UnsupportedOperationException();
    }
}

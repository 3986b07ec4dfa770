// Stand-in for an AdColony SDK internal (a message sender, log line and JSON array builder in one merged
// class), named only by dead code (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

public class BillingCallbacks {
    public Object value;

    public BillingCallbacks(int kind) {
    }

    public void sendMessage(String message) {
        throw new UnsupportedOperationException();
    }

    public void append(String text) {
        throw new UnsupportedOperationException();
    }

    public void appendInt(int number) {
        throw new UnsupportedOperationException();
    }

    public void log(Logger level) {
        throw new UnsupportedOperationException();
    }

    public void addObject(JsonObject item) {
        throw new UnsupportedOperationException();
    }

    public void addInt(int item) {
        throw new UnsupportedOperationException();
    }
}

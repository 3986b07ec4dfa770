// Stand-in for an AdColony SDK internal (a custom message), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class MessageEvent {
    public MessageEvent(String type, String message) {
    }
}

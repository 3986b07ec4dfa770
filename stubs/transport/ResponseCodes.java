// Stand-in for a Firebase transport response-code table, named only by dead code (app.callback.CallbackDispatcher): members only.
package transport;

public class ResponseCodes {
    public static ResponseCodes INSTANCE;
}

// Stand-in for Volley's ErrorListener, named only by dead code (app.callback.CallbackDispatcher): members only.
package network;

public interface ErrorCallback {
    void d(NetworkError error);
}

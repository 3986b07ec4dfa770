// Stand-in for Volley's VolleyError, named only by dead code (app.callback.CallbackDispatcher).
package network;

public class NetworkError extends Exception {
}

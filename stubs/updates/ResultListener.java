// Stand-in for Play Core's OnFailureListener, under the name app.callback.CallbackDispatcher implements.
package updates;

public interface ResultListener {
    void onFailure(Exception exception);
}

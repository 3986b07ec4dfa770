// Stand-in for Play Core's OnSuccessListener, under the name the update check uses.
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}

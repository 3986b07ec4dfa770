// Stand-in for an SDK's result callback, named only by dead code (app.tasks.WarmupTask): members only.
package callback;

public class ResultCallback {
    public ResultCallback(int kind) {
    }
}

// Stand-in for a ListenableFuture that a WorkManager result future is set from, named only by dead code
// (android.support.v4.media.g_2): members only.
package futures;

public interface ResultCallback {
}

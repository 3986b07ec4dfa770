// Stand-in for a WorkManager lock releaser, named only by dead code (android.support.v4.media.g_2): members only.
package sync;

public interface Releaser {
    void release();
}

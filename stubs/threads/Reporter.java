// Stand-in for a thread factory's failure reporter, named only by dead code (android.support.v4.media.g_2): members only.
package threads;

public class Reporter {
    public boolean strict;
    public Sink reporter;

    // Receives the failures.
    public interface Sink {
        void report(Throwable failure);
    }
}

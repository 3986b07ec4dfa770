// Stand-in for Play Core's SplitCompat storage, named only by dead code (android.support.v4.media.g_2): members only.
package splitcompat;

import java.util.Set;

public class SplitCompatStore {
    public void removeInstalled(Set splits) {
        throw new UnsupportedOperationException();
    }
}

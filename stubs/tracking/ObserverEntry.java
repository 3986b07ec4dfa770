// Stand-in for Room's InvalidationTracker observer wrapper, named only by dead code (androidx.activity.i_2 c()).
package tracking;

import java.util.Set;

public abstract class ObserverEntry {
    // Tells the observer which of its tables are among the invalidated table ids.
    public abstract void notifyByTableInvalidStatus(Set<Integer> invalidatedTableIds);
}

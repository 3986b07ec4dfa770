// Stand-in for Room's InvalidationTracker observer wrapper, named only by dead code (androidx.activity.i_2 c()).
package tracking;

public class ObserverEntry {
}

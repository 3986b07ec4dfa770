// Stand-in for WorkManager's WorkSpec, named only by dead code (android.support.v4.media.g_2): members only.
package model;

public class WorkSpec {
    public String id;
}

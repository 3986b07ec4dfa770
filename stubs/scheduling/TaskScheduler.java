// Stand-in for WorkManager's greedy scheduler, named only by dead code (android.support.v4.media.g_2): members only.
package scheduling;

import model.WorkSpec;

public class TaskScheduler {
    public static String TAG;
    public Scheduler scheduler;

    // Schedules work.
    public interface Scheduler {
        void enqueue(WorkSpec workSpec);
    }
}

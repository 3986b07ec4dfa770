// Stand-in for WorkManager's WorkConstraintsTracker, named only by dead code (androidx.activity.i_2 d()): members only.
package constraints;

import android.content.Context;

import java.util.List;

public class ConstraintChecker {
    public ConstraintChecker(Context context, Object taskExecutor, Object callback) {
        // Throws here, while WorkManager's WorkConstraintsTracker constructor builds a working
        // tracker.
        throw new UnsupportedOperationException();
    }

    public void replace(List<?> workSpecs) {
        throw new UnsupportedOperationException();
    }

    public boolean areConstraintsMet(String workSpecId) {
        throw new UnsupportedOperationException();
    }
}

package app.ui;

import android.util.Log;

import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;

import auth.AuthRetryHelper;

/**
 * Switches the guess-who screen between states. Mode 0 shows the error layout, 1 reloads, and any
 * other mode shows loading.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final int mode;
    public final ActivityTriviaGuessWho activity;

    public ActivityTaskRunnable(ActivityTriviaGuessWho activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityTriviaGuessWho activity = this.activity;
        switch(this.mode) {
            case 0:
                activity.binding.retryButton.setOnClickListener(new GuessWhoClickListener(activity, 8));
                activity.binding.errorLayout.setVisibility(0);
                activity.binding.retryButton.setVisibility(0);
                return;
            case 1:
                int i = ActivityTriviaGuessWho.DEFAULT_INDEX;
                // No reload starts once the activity is finishing.
                if(!activity.isFinishing()) {
                    try {
                        AuthRetryHelper deleteAccountLogic = new AuthRetryHelper(activity, activity, activity.selection);
                        deleteAccountLogic.retryCount = activity.unusedRound;
                        deleteAccountLogic.loadData();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    // This line is logged even when building or loading the helper throws.
                    Log.e("ActivityGuessWho", "Load failed: Refreshing");
                }
                return;
            default:
                // 8 is View.GONE and 0 is View.VISIBLE.
                activity.binding.errorLayout.setVisibility(8);
                activity.binding.retryButton.setVisibility(8);
                activity.binding.loadingView.setVisibility(0);
                return;
        }
    }
}

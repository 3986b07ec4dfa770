/*
 * Acts as a ValueAnimator listener that, on each animation frame, rewrites one of the three FMK
 * percentage texts with the users_agree string filled with the current animated value.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

/**
 * Updates one of the FMK "users agree" texts with the running animator value.
 */
public final class ScoreAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ActivityFckMarryKill kill;
    public final int kind;

    public ScoreAnimatorUpdater(ActivityFckMarryKill activity, int kind) {
        this.kill = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // kind 0 targets the photo 1 text, kind 1 the photo 2 text, and every other value the
        // photo 3 text.
        switch (kind) {
            case 0:
                // The value is formatted with toString, so an animator at 42 shows 42 if it
                // produces an Integer and 42.0 if it produces a Float.
                kill.views.textViewPercentagePhoto1.setText(kill.getResources().getString(R.string.users_agree, valueAnimator.getAnimatedValue().toString()));
                break;
            case 1:
                kill.views.textViewPercentagePhoto2.setText(kill.getResources().getString(R.string.users_agree, valueAnimator.getAnimatedValue().toString()));
                break;
            default:
                kill.views.textViewPercentagePhoto3.setText(kill.getResources().getString(R.string.users_agree, valueAnimator.getAnimatedValue().toString()));
                break;
        }
    }
}

/*
 * Maps progress t in [0,1] to 0.5 − cos(πt)/2. For example, 0 gives 0, 0.5 gives 0.5 and 1 gives
 * 1, with zero slope at both ends.
 */
package animation;

import android.animation.TimeInterpolator;

/**
 * Eases in and out, so the touch hint's pulse slows down at both ends of each swing.
 */
public final class PulseInterpolator implements TimeInterpolator {

    @Override
    public final float getInterpolation(float input) {
        return (float) (0.5 - Math.cos(input * Math.PI) / 2);
    }
}

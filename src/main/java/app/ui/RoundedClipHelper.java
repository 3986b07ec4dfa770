/*
 * Holds rounded-corner clip state for a view: eight corner radii, a path, a region and bounds.
 * applyClip rebuilds the path and region from the bounds' size minus the view's padding. clipPath,
 * clipRegion and bounds must be set before it is called, because it never creates them.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

public final class RoundedClipHelper {
    /**
     * Eight values, an x and y radius for each corner, in the order Path.addRoundRect expects.
     */
    public final float[] cornerRadii = new float[8];
    public Path clipPath;
    public Region clipRegion;
    public RectF bounds;
    public int strokeWidth;
    public int strokeColor;
    public boolean clipBackground;
    public Paint paint;

    // Rebuilds the rounded clip path and region inside the view's padding
    public final void applyClip(View view) {
        // Only the size of bounds is used, not its offset, and it is truncated to int. For
        // example, bounds of 100.7 x 50 with padding 10 on every side give a clip rect from
        // (10,10) to (90,40).
        int fullW = (int)this.bounds.width(), fullH = (int)this.bounds.height();
        RectF effectiveBounds = new RectF();
        effectiveBounds.left = view.getPaddingLeft();
        effectiveBounds.top = view.getPaddingTop();
        effectiveBounds.right = (float)fullW - view.getPaddingRight();
        effectiveBounds.bottom = (float)fullH - view.getPaddingBottom();

        this.clipPath.reset();
        this.clipPath.addRoundRect(effectiveBounds, this.cornerRadii, android.graphics.Path.Direction.CW);

        // The region is limited to the padded rect, truncated to int, so setPath produces the area
        // inside the rounded outline.
        android.graphics.Region boundsRegion = new android.graphics.Region((int)effectiveBounds.left, (int)effectiveBounds.top, (int)effectiveBounds.right, (int)effectiveBounds.bottom);
        this.clipRegion.setPath(this.clipPath, boundsRegion);
    }
}

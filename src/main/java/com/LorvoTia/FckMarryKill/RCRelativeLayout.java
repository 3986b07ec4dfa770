/*
 * Clips a RelativeLayout's children, and optionally its own background, to a rounded-corner path,
 * and can draw a coloured border along that path. The constructor reads attributes into a shared
 * RoundedClipHelper. onSizeChanged and invalidate rebuild the clip through applyClip. dispatchDraw
 * and draw paint into an offscreen layer and erase everything outside the path. Touches that start
 * outside the clip region are refused.
 */
package com.LorvoTia.FckMarryKill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ui.AttributeIds;
import app.ui.RoundedClipHelper;

/**
 * Simple layout that adds rounded corners (clipping child drawing) to a
 * {@link RelativeLayout}.
 */
public class RCRelativeLayout extends RelativeLayout {

    /**
     * Holds the state shared by the drawing, layout and touch methods: stroke colour and width,
     * background-clip flag, corner radii, bounds, clip path, clip region and paint.
     */
    public final RoundedClipHelper clipHelper = new RoundedClipHelper();

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by their index in AttributeIds.attributeIds: 6 stroke colour, 7
        // stroke width, 0 background clip, 1 default radius, 4 and 5 top corners, 2 and 3 bottom
        // corners.
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.attributeIds);

        ColorStateList strokeColor = a.getColorStateList(6);

        // Without a stroke colour attribute the border is white; only the state list's default
        // colour is used, so press states do not change it.
        if (strokeColor != null) {
            clipHelper.strokeColor = strokeColor.getDefaultColor();
        } else {
            clipHelper.strokeColor = Color.WHITE;
        }

        // A width of 0, the default, skips all border drawing in dispatchDraw.
        clipHelper.strokeWidth = a.getDimensionPixelSize(7, 0);
        clipHelper.clipBackground = a.getBoolean(0, false);

        final int defaultRadius = a.getDimensionPixelSize(1, 0);

        // Each corner falls back to the shared radius. Example: radius 16 with only top-left set
        // to 8 gives radii {8,8,16,16,16,16,16,16}.
        int radiusTopLeft = a.getDimensionPixelSize(4, defaultRadius);
        int radiusTopRight = a.getDimensionPixelSize(5, defaultRadius);
        int radiusBottomLeft = a.getDimensionPixelSize(2, defaultRadius);
        int radiusBottomRight = a.getDimensionPixelSize(3, defaultRadius);

        a.recycle();

        // Eight values, an x and y radius per corner, clockwise from top-left: top-left,
        // top-right, bottom-right, bottom-left.
        float[] radii = clipHelper.cornerRadii;

        radii[0] = radiusTopLeft;
        radii[1] = radiusTopLeft;
        radii[2] = radiusTopRight;
        radii[3] = radiusTopRight;

        radii[4] = radiusBottomRight;
        radii[5] = radiusBottomRight;

        radii[6] = radiusBottomLeft;
        radii[7] = radiusBottomLeft;

        clipHelper.bounds = new RectF();
        clipHelper.clipPath = new Path();
        clipHelper.clipRegion = new Region();

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        clipHelper.paint = p;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bounds must match the new size before applyClip so the path is rebuilt for it.
        clipHelper.bounds.set(0, 0, w, h);

        clipHelper.applyClip(this);
    }

    @Override
    public final void invalidate() {
        // Called by the super constructor before the helper exists
        if (clipHelper != null) {
            clipHelper.applyClip(this);
        }

        super.invalidate();
    }

    @Override
    public final void dispatchDraw(Canvas c) {
        // Drawing into a separate layer makes the PorterDuff modes below act only on this view's
        // pixels; c.restore() then composites the layer.
        c.saveLayer(clipHelper.bounds, null, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(c);

        if (clipHelper.strokeWidth > 0) {
            Paint p = clipHelper.paint;

            // The stroke is centred on the path, so doubling it puts strokeWidth pixels inside the
            // edge. Example: width 4 draws an 8 px band, with 4 px inside. DST_OUT first erases
            // the children under that band, then the band is painted in strokeColor.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            p.setColor(Color.WHITE);
            p.setStrokeWidth(clipHelper.strokeWidth * 2);
            p.setStyle(Paint.Style.STROKE);

            c.drawPath(clipHelper.clipPath, p);

            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            p.setColor(clipHelper.strokeColor);
            p.setStyle(Paint.Style.STROKE);

            c.drawPath(clipHelper.clipPath, p);
        }

        Paint p = clipHelper.paint;

        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);

        // On API 27 and lower, DST_IN keeps only the pixels under the filled path. Later versions
        // erase the rectangle minus the path with DST_OUT; either way, everything outside the
        // rounded shape is cleared.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            c.drawPath(clipHelper.clipPath, p);
        } else {
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path clear = new Path();
            clear.addRect(0, 0, (int) clipHelper.bounds.width(),
                    (int) clipHelper.bounds.height(), Path.Direction.CW);
            clear.op(clipHelper.clipPath, Path.Op.DIFFERENCE);
            c.drawPath(clear, p);
        }

        c.restore();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Refusing ACTION_DOWN outside the rounded region means this view does not receive the
        // rest of that gesture, so taps in the clipped corners pass to views beneath.
        if (action == MotionEvent.ACTION_DOWN &&
                !clipHelper.clipRegion.contains((int) event.getX(),
                        (int) event.getY())) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                refreshDrawableState();
                break;

            // A cancelled gesture clears the pressed state so the drawable state does not stay
            // pressed.
            case MotionEvent.ACTION_CANCEL:
                this.setPressed(false);
                refreshDrawableState();
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void draw(Canvas c) {
        // With clipBackground set, the whole draw, including this view's own background, goes
        // through the same layer-and-erase clipping as dispatchDraw.
        if (clipHelper.clipBackground) {
            c.saveLayer(clipHelper.bounds, null, Canvas.ALL_SAVE_FLAG);

            super.draw(c);

            // Uses a fresh Paint rather than the helper's paint, whose xfermode and style
            // dispatchDraw changes.
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            p.setStyle(Paint.Style.FILL);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                c.drawPath(clipHelper.clipPath, p);
            } else {
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                Path clear = new Path();
                clear.addRect(0, 0, (int) clipHelper.bounds.width(),
                        (int) clipHelper.bounds.height(), Path.Direction.CW);
                clear.op(clipHelper.clipPath, Path.Op.DIFFERENCE);
                c.drawPath(clear, p);
            }

            c.restore();
        } else {
            super.draw(c);
        }
    }

}

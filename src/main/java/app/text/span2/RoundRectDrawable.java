/*
 * Draws a rounded rectangle, filled or outlined, as a ColorDrawable with chained setters.
 * onBoundsChange rebuilds the shape path at the new size, inset by half the stroke and with both
 * radii set to half the height in circle mode; draw then fills or strokes that path at the bounds'
 * corner, faded when pressed. A set inner drawable is drawn instead of the path and kept at the
 * same bounds. Shape setters take effect only at the next bounds change, where the path is built.
 */
package app.text.span2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.host.util.ImageUtils;

import java.util.Arrays;

/**
 * 圆角矩形背景
 */
public class RoundRectDrawable extends ColorDrawable {

    /**
     * Only reported as intrinsic size; the path follows the bounds instead.
     */
    public int height;
    public int width;
    public Path path = new Path();

    public float cornerRadiusX;
    public float cornerRadiusY;

    public int color;

    public boolean circle;

    public float strokeWidth;
    public boolean strokeEnabled;
    /**
     * Passed unchanged to buildCornerRoundPath with the radii.
     */
    public int cornerFlags = 15;
    public int[] stateList = null;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable innerDrawable;


    public RoundRectDrawable() {

    }

    public RoundRectDrawable setCircle(boolean circle) {
        this.circle = circle;
        return this;
    }

    public RoundRectDrawable setPaintColor(int color) {
        this.color = color;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        drawBackground(canvas);

        canvas.save();
        if (innerDrawable == null) {
            // Stroke style is set only when enabled and draw resets it to FILL afterwards, so the
            // shared paint starts each draw as fill.
            if (strokeEnabled) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }

            if (null == stateList) {
                paint.setColor(this.color);
            }
            else {
                // The pressed state forces the alpha byte to 0x10 and keeps the RGB: 0xFF3366CC
                // becomes 0x103366CC.
                if(null == stateList || stateList.length == 0) {
                    paint.setColor(this.color);
                }
                else if(Arrays.binarySearch(stateList, android.R.attr.state_pressed) >= 0) {
                    //按下状态使用低透明度
                    paint.setColor(0x10000000 | (this.color&0x10ffffff));
                }
                else {
                    paint.setColor(this.color);
                }
            }

            // The path is built from (0, 0), so the canvas moves to the bounds' top-left first.
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            innerDrawable.draw(canvas);
        }

        canvas.restore();

        drawForeground(canvas);
    }

    public RoundRectDrawable setInnerDrawable(Drawable innerDrawable) {
        this.innerDrawable = innerDrawable;
        return this;
    }

    public RoundRectDrawable setBoundsRect(int left, int top, int right, int bottom) {
        setBounds(left, top, right, bottom);
        return this;
    }

    public RoundRectDrawable setHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    public RoundRectDrawable setCornerRadius(float radius) {
        this.cornerRadiusX = radius;
        this.cornerRadiusY = radius;
        return this;
    }

    public RoundRectDrawable setCornerRadiusX(float radiusX) {
        this.cornerRadiusX = radiusX;
        return this;
    }

    public RoundRectDrawable setCornerRadiusY(float radiusY) {
        this.cornerRadiusY = radiusY;
        return this;
    }

    public RoundRectDrawable setCornerFlags(int flags) {
        this.cornerFlags = flags;
        return this;
    }

    public RoundRectDrawable setStroke(boolean enable, float strokeWidth) {
        this.strokeEnabled = enable;
        this.strokeWidth = strokeWidth;
        return this;
    }

    public RoundRectDrawable setWidth(int width) {
        this.width = width;
        return this;
    }


    @Override
    public void onBoundsChange(Rect bounds) {
        // Half the height makes round ends: 100 by 40 bounds give radius 20, and an odd height of
        // 41 also gives 20 by integer division.
        if (circle) {
            cornerRadiusX = bounds.height() / 2;
            cornerRadiusY = bounds.height() / 2;
        }

        this.path.reset();
        // A stroke is drawn centred on the path, so insetting by half keeps it inside the bounds;
        // a stroke width of 5 gives an inset of 2.
        int strokeWidth = 0;
        if (strokeEnabled) {
            strokeWidth = ((int) this.strokeWidth) / 2;
        }

        this.path.addPath(ImageUtils.buildCornerRoundPath(strokeWidth, strokeWidth, bounds.width() - strokeWidth, bounds.height() - strokeWidth,
                cornerRadiusX, cornerRadiusY, cornerFlags));

        if (this.innerDrawable != null) {
            this.innerDrawable.setBounds(bounds);
        }
    }

    /**
     * Stores the states for draw and returns true for every call, telling the caller the look may
     * have changed.
     */
    @Override
    public boolean setState(int[] stateSet) {
        this.stateList = stateSet;
        return true;
    }

    /**
     * Empty hooks for subclasses: draw calls drawBackground before the shape and drawForeground
     * after the canvas is restored.
     */
    public void drawForeground(Canvas canvas) {}

    public void drawBackground(Canvas canvas) {}
}

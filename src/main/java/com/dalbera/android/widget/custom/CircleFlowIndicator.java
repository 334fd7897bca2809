/*
 * Draws a row of count dots with one highlighted. Each slot is 4 × dotSize wide. Circles of radius
 * dotSize are centered at offset + (4i + 1) × dotSize, which leaves a 2 × dotSize gap between
 * them, and image drawables get a 2 × dotSize box in the same slot. onDraw picks the offset from
 * orientation (0 centered, 1 start, 2 end), draws every dot in the normal style, then draws the
 * selected dot over its slot. A ColorDrawable from the attributes becomes a plain color drawn as a
 * circle; any other drawable is drawn as an image. Under right-to-left only the selected position
 * is mirrored.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;

import app.util.BitmapUtils;

public class CircleFlowIndicator extends View {
    public Drawable selectedDrawable;
    public int selectedColor;
    public int dotSize;
    public Paint paint = new Paint();
    private static final int DEFAULT_NORMAL_COLOR = 0xFF519A83;
    private static final int DEFAULT_SELECTED_COLOR = 0xFF7FC7C5;
    private static final int DEFAULT_DOT_SIZE = 10;
    private static final int DEFAULT_COUNT = 3;
    private static final int DEFAULT_ORIENTATION = 0;
    private int count;
    private int selectedIndex;
    private int orientation;
    private int normalColor;
    private Drawable normalDrawable;
    private boolean isRtl;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicatorStyle);
        // Attributes are read by position in the styleable array: 0 count, 1 orientation, 2
        // normal, 3 dot size, 4 selected, 5 selected index.
        count = ta.getInt(0, DEFAULT_COUNT);
        dotSize = ta.getDimensionPixelSize(3, DEFAULT_DOT_SIZE);

        normalDrawable = ta.getDrawable(2);
        selectedDrawable = ta.getDrawable(4);
        selectedIndex = ta.getInt(5, 0);
        orientation = ta.getInt(1, DEFAULT_ORIENTATION);
        paint.setAntiAlias(true);

        if (normalDrawable == null) {
            normalColor = DEFAULT_NORMAL_COLOR;
        } else {
            if (normalDrawable instanceof ColorDrawable) {
                normalColor = BitmapUtils.getUseColor(normalDrawable, DEFAULT_NORMAL_COLOR);
            }
        }

        if (selectedDrawable == null) {
            selectedColor = DEFAULT_SELECTED_COLOR;
        } else {
            if (selectedDrawable instanceof ColorDrawable) {
                selectedColor = BitmapUtils.getUseColor(selectedDrawable, DEFAULT_NORMAL_COLOR);
            }
        }
        ta.recycle();
        // The layout direction is read once here, so a later change is not picked up by this view.
        this.isRtl = LibApplication.instance.isRtl();
    }

    private void drawNormalDots(Canvas canvas, int offset, int top) {

        if (normalDrawable != null && !(normalDrawable instanceof ColorDrawable)) {
            int l, t, r, b;
            for (int index = 0; index < count; index++) {
                // Example with dotSize 10 and offset 0: index 1 gets the box 40..60 across and
                // 5..25 down. That box does not depend on top.
                l = offset + 4 * dotSize * index;
                t = dotSize / 2;
                r = l + 2 * dotSize;
                b = 5 * dotSize / 2;
                normalDrawable.setBounds(l, t, r, b);
                normalDrawable.draw(canvas);
            }
        } else {
            // The alpha byte is forced to 0xFF, so the dot is always opaque.
            paint.setColor(normalColor | 0xFF000000);
            for (int index = 0; index < count; index++) {
                // Example: offset 0, dotSize 10 and index 2 draw a circle centered at x = 90.
                canvas.drawCircle(offset + ((index * 4 + 1) * dotSize), top, dotSize, paint);
            }
        }

    }

    public void drawSelectedDot(Canvas canvas, int offset, int top) {

        if (selectedDrawable != null && !(selectedDrawable instanceof ColorDrawable)) {
            int l, t, r, b;
            // Mirrors the index under RTL, e.g. count 3 and selectedIndex 0 draw at position 2.
            int position = isRtl ? count - selectedIndex - 1 : selectedIndex;
            l = offset + 4 * dotSize * position;
            t = dotSize / 2;
            r = l + 2 * dotSize;
            b = 5 * dotSize / 2;
            selectedDrawable.setBounds(l, t, r, b);
            selectedDrawable.draw(canvas);
        } else {

            paint.setColor(selectedColor | 0xFF000000);
            int position = isRtl ? count - selectedIndex - 1 : selectedIndex;
            canvas.drawCircle(offset + (((position * 4) + 1) * dotSize), top, (dotSize), paint);
        }
    }

    public int getCount() {
        return count;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int top = getHeight() / 2;
        int offset = 0;
        switch (orientation) {
            case 1: // aligned to start
                // The first circle's left edge then sits one dotSize past the start padding.
                offset = getPaddingStart() + dotSize;
                break;
            case 0: // centered
                // The row spans 2 × dotSize × (2 × count - 1), e.g. 100 px for 3 dots of size 10.
                // In a 200 px view with no padding the offset is 50, leaving 50 px on each side.
                offset = (getWidth() - getPaddingStart() - getPaddingEnd() - (dotSize * 2 * ((count * 2) - 1))) / 2;
                break;
            case 2: // aligned to end
                // The last circle's right edge lands at width - end padding - dotSize, mirroring
                // the start case.
                offset = getWidth() - getPaddingEnd() - (4 * dotSize * count) + dotSize;
                break;
        }
        drawNormalDots(canvas, offset, top);
        drawSelectedDot(canvas, offset, top);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The minimums fit every slot and a height of three dot sizes; an exact size smaller than
        // them is raised to them.
        int minWidth = (dotSize * 4 * count) + getPaddingStart() + getPaddingEnd();
        int minHeight = (dotSize * 3) + getPaddingTop() + getPaddingBottom();

        if (widthMode != MeasureSpec.EXACTLY) {
            width = minWidth;
        } else {
            width = Math.max(minWidth, width);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = minHeight;
        } else {
            height = Math.max(height, minHeight);
        }
        this.setMeasuredDimension(width, height);
    }

    /**
     * Neither redraws nor remeasures; the caller has to trigger that.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setNormalColor(int color) {
        // Clearing the drawable makes the circle branch draw with this color.
        normalColor = color | 0xFF000000;
        normalDrawable = null;
        this.invalidate();
    }

    public void setNormalDrawable(Drawable drawable) {
        normalDrawable = drawable;
        this.invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color | 0xFF000000;
        selectedDrawable = null;
        this.invalidate();
    }

    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        this.invalidate();
    }

    public void setSelection(int index) {
        // Wraps the index, e.g. count 3 and index 4 select 1. A count of 0 throws
        // ArithmeticException, and a negative index stays negative.
        selectedIndex = index % count;
        this.invalidate();
    }
}

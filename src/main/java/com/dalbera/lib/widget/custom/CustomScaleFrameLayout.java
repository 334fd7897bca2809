/*
 * A FrameLayout that keeps its content area at a width:height ratio. The ratio comes from two
 * integer attributes, the three-argument constructor or the setters. onMeasure derives the missing
 * dimension from whichever one is exact: it applies the ratio to the size inside the padding, then
 * adds the padding back. If either ratio part is unset (-1) or not positive, measuring is
 * unchanged.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalbera.lib.R;

public class CustomScaleFrameLayout extends FrameLayout {
    public int ratioX = -1;

    public int ratioY = -1;

    public CustomScaleFrameLayout(Context context) {
        super(context);
    }

    public CustomScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.attr_ratio_icon_x, R.attr.attr_ratio_icon_y});
        this.ratioX = a.getInt(0, -1);
        this.ratioY = a.getInt(1, -1);
        a.recycle();
    }

    public CustomScaleFrameLayout(Context context, int x, int y) {
        super(context);
        this.ratioX = x;
        this.ratioY = y;
    }

    public int heightForWidth(int width) {
        // Example: a ratio of 4:3 and a width of 420, with 10 px start and end padding and 5 px
        // top and bottom padding, give (400 * 3 / 4) + 10 = 310.
        return ((width - getPaddingStart() - getPaddingEnd()) * this.ratioY / this.ratioX + getPaddingTop() + getPaddingBottom());
    }

    public int widthForHeight(int height) {
        // Mirrors heightForWidth: the vertical padding is removed, the ratio is applied, and the
        // horizontal padding is added back.
        return ((height - getPaddingTop() - getPaddingBottom()) * this.ratioX / this.ratioY + getPaddingStart() + getPaddingEnd());
    }

    public int getRatio_x() {
        return this.ratioX;
    }

    public int getRatio_y() {
        return this.ratioY;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Width wins when both dimensions are exact. If neither is exact, the width size still
        // drives the height.
        if (this.ratioY > 0 && this.ratioX > 0) {
            if (widthMode == MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.heightForWidth(width), MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.widthForHeight(height), MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.heightForWidth(width), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The setters only store the value and request no layout, so a new ratio applies on the next
     * measure pass triggered elsewhere.
     */
    public void setRatio_x(int ratio_x) {
        this.ratioX = ratio_x;
    }

    public void setRatio_y(int ratio_y) {
        this.ratioY = ratio_y;
    }
}

/*
 * A ConstraintLayout that can hold a fixed width-to-height ratio. The ratio comes from two integer
 * attributes or from the three-argument constructor. onMeasure turns whichever dimension is exact
 * into an exact spec for the other dimension, and then the normal constraint pass runs. If either
 * ratio part is unset (-1) or not positive, measuring is left unchanged.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.R;

public class CustomConstraintLayout extends ConstraintLayout {

    /**
     * -1 means unset. Both parts must be positive for onMeasure to apply the ratio.
     */
    public int ratioX = -1;

    public int ratioY = -1;

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the result holds the x attribute and index 1 the y attribute, matching the
        // order of this array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.attr_ratio_icon_x, R.attr.attr_ratio_icon_y});
        this.ratioX = a.getInt(0, -1);
        this.ratioY = a.getInt(1, -1);
        a.recycle();
    }

    public CustomConstraintLayout(Context context, int x, int y) {
        super(context);
        this.ratioX = x;
        this.ratioY = y;
    }

    /**
     * Integer division truncates: a ratio of 16:9 and a width of 1000 give 1000 * 9 / 16 = 562.
     * onMeasure calls this only after checking that ratioX is positive.
     */
    public int heightForWidth(int width) {
        return width * this.ratioY / this.ratioX;
    }

    public int widthForHeight(int height) {
        return height * this.ratioX / this.ratioY;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Width wins when both dimensions are exact. If neither is exact, the width size still
        // drives the height, even when that size is only an upper bound.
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
}

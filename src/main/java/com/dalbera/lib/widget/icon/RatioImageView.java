package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalbera.lib.R;

/**
 * Image view that keeps its content area inside the padding at ratioX:ratioY. An exact width sets
 * the height, else an exact height sets the width. A non-positive ratio turns this off.
 */
public class RatioImageView extends ImageView {

    public int ratioX = -1;

    public int ratioY = -1;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.attr_ratio_icon_x, R.attr.attr_ratio_icon_y}, defStyleAttr, defStyleRes);
        this.ratioX = a.getInt(0, -1);
        this.ratioY = a.getInt(1, -1);
        a.recycle();
    }

    public int heightForWidth(int width) {
        return (width - getPaddingStart() - getPaddingEnd()) * this.ratioY / this.ratioX + getPaddingTop() + getPaddingBottom();
    }

    public int widthForHeight(int height) {
        return (height - getPaddingTop() - getPaddingBottom()) * this.ratioX / this.ratioY + getPaddingStart() + getPaddingEnd();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.ratioX > 0 && this.ratioY > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                    && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthForHeight(height), MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightForWidth(width), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new ratio applies from the next layout.
     */
    public void setRatio_x(int ratio_x) {
        this.ratioX = ratio_x;
        requestLayout();
    }

    public void setRatio_y(int ratio_y) {
        this.ratioY = ratio_y;
        requestLayout();
    }
}

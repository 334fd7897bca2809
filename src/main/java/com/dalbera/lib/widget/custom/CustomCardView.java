/*
 * Keeps a card at a fixed width-to-height ratio by rewriting the measure specs before CardView
 * measures. The ratio comes from two XML attributes, the three-argument constructor or the
 * setters. If either value is 0 or below (the default is -1), measuring is left unchanged.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.dalbera.lib.R;

public class CustomCardView extends CardView {

    public int ratioX = -1;

    public int ratioY = -1;

    public CustomCardView(Context context) {
        super(context);
    }

    public CustomCardView(Context context, int ratioX , int ratioY) {
        super(context);
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] attrsArray = {R.attr.attr_ratio_icon_x, R.attr.attr_ratio_icon_y};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
        // Indices 0 and 1 follow the order of attrsArray, so x comes from the first attribute and
        // y from the second.
        ratioX = typedArray.getInt(0, -1);
        ratioY = typedArray.getInt(1, -1);
        typedArray.recycle();
    }

    public int getRatio_x() {
        return ratioX;
    }

    public int getRatio_y() {
        return ratioY;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Any exception thrown by CardView's drawing is caught and dropped, so it never leaves
        // this method.
        try{
            super.onDraw(canvas);
        } catch (Exception e) {
        }

    }

    public void setRatio_x(int ratioX) {
        this.ratioX = ratioX;
    }

    public void setRatio_y(int ratioY) {
        this.ratioY = ratioY;
    }

    public int computeWidth(int height) {
        // Scales the content height, not the padded height, then adds horizontal padding back. The
        // multiplication comes before the integer division to keep precision.
        return (height - getPaddingTop() - getPaddingBottom()) * ratioX / ratioY
                + getPaddingStart() + getPaddingEnd();
    }

    public int computeHeight(int width) {
        // Width 300 with 10 padding on each side and ratio 16:9 gives 280 * 9 / 16 = 157, plus the
        // vertical padding.
        return (width - getPaddingStart() - getPaddingEnd()) * ratioY / ratioX
                + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if(ratioY > 0 && ratioX > 0) {
            // An exact width takes priority and fixes the height. Only when the width is not exact
            // does an exact height fix the width.
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(computeHeight(widthSpecSize), MeasureSpec.EXACTLY);
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(computeWidth(heightSpecSize), MeasureSpec.EXACTLY);
            } else {
                // When neither dimension is exact, the height is still derived from the width
                // spec's size, whatever its mode.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(computeHeight(widthSpecSize), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

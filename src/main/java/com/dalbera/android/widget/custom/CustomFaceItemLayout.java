/*
 * Lays children out as a grid of square cells, seven to a row, each one seventh of the view's
 * width. onMeasure sizes every child exactly to that cell, and onLayout splits the leftover height
 * into four equal gaps around three rows.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class CustomFaceItemLayout extends FrameLayout {

    public CustomFaceItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // children are laid out seven per row in square cells
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth() / 7;
        // Example: width 700 and height 400 give 100 px cells and a 25 px gap, so rows start at
        // 25, 150 and 275. A 22nd child would start a fourth row at 400, below the view.
        int space = (getHeight() - width * 3) / 4;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int l = (i % 7) * width;
            int t = (i / 7) * (width + space) + space;
            int r = (l + width);
            int b = (t + width);
            child.layout(l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The view measures itself first so its own width is known before the children are sized
        // from it.
        int width = getMeasuredWidth() / 7;
        int height = width;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}

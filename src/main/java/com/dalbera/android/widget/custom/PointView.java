/*
 * Acts as a zero-sized marker view that always measures 0 by 0, whatever its parent asks, so it
 * sits in a layout without taking space.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

/**
 * 定位点布局
 */
public class PointView extends View {

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int[] pi = new int[2];
                
                getLocationOnScreen(pi);
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec of size 0 on both axes replaces the incoming specs entirely.
        int p = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        super.onMeasure(p, p);
    }
}

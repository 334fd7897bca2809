/*
 * Image view for a pay screen title that adds the status bar height to its top padding once
 * inflation finishes. It then forces its measured height to the suggested minimum height plus that
 * enlarged top padding.
 */
package com.dalbera.plugin.lib.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.StatusBarUtils;

public class CustomPayTitleImageView extends ImageView {
    public CustomPayTitleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingStart(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingEnd(), getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The EXACTLY mode replaces the parent's height spec: a 48px minimum with 72px top padding
        // gives a fixed 120px height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));

    }
}

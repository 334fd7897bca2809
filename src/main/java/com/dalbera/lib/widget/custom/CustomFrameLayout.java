/*
 * A FrameLayout whose height always follows its width at a fixed 404:720 proportion, and which
 * reports its laid-out height as the CountProvider count.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback4.CountProvider;

public class CustomFrameLayout extends FrameLayout implements CountProvider {

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCount() {
        // Returns the height from the last layout, so it is 0 before the first layout pass.
        return this.getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer arithmetic truncates: a width of 720 gives 404, and a width of 1080 gives 606.
        // The incoming height spec is ignored.
        int height = width * 404 / 720;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

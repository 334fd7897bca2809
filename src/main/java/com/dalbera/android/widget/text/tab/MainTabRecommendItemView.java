/*
 * Tab item whose detach, draw and layout overrides only call the superclass. It therefore behaves
 * exactly like MainTableItemView: a dp26 square top compound drawable that starts unselected.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MainTabRecommendItemView extends MainTableItemView {

    public MainTabRecommendItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}

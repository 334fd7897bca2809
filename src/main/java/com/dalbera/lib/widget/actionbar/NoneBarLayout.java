/*
 * An empty View that reserves the status bar height, plus its minimum height, at the top of a
 * layout.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.StatusBarUtils;

public class NoneBarLayout extends View {

    public NoneBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingStart(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingEnd(), getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly the minimum height plus the top padding. With no minimum
        // height and a 24 px status bar, the view is 24 px tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }
}

/*
 * A scroll view that caps its height at exactly 210 dp while floating mode is on, once it has
 * already measured at least that tall. It also draws an optional background drawable anchored to
 * its bottom edge.
 */
package com.dalbera.plugin.virtual_space.ui.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.ui.helper.ScreenUtils;

/**
 * 浮动模式下高度固定为 210dp
 */
public class DlgVSUploadChoiceContentScrollView extends ScrollView {

    public static final int FLOATING_OFFSET = 60;
    private int floatingHeight = 0;

    private Drawable bgDrawable;

    public DlgVSUploadChoiceContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 210 dp is converted to pixels once, when the view is constructed.
        floatingHeight = ScreenUtils.dp2px(210.0F);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bgDrawable != null) {
            int drawableTop = getHeight() - bgDrawable.getIntrinsicWidth();
            int drawableRight = getWidth();
            int drawableBottom = getHeight();
            bgDrawable.setBounds(0, drawableTop, drawableRight, drawableBottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getMeasuredHeight returns the result of the previous pass. On the first measure it is 0,
        // so the cap applies only on a later pass, after the content has measured at least 210 dp.
        if (floating && floatingHeight <= getMeasuredHeight()) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(floatingHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private boolean floating = false;

    /**
     * requestLayout forces a new measure pass so the new flag takes effect.
     */
    public void setVSFloating(boolean floating) {
        this.floating = floating;
        requestLayout();
    }

}

/*
 * A linear layout that paints a fixed framed background behind its own background and its
 * children. The drawable's bounds extend past the padding by the drawable's own padding insets.
 */
package com.dalbera.plugin.virtual_space.ui.widget.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.helper.ScreenUtils;

/**
 * 框架检测外框背景
 */
public class VSEnvCheckFrameworkLayout extends LinearLayout {

    private Drawable background;
    private Rect paddingRect = new Rect();

    public VSEnvCheckFrameworkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = getResources().getDrawable(R.drawable.icon_vs_framework_bg);
        // The drawable's padding insets are read once, here, and used in onLayout.
        background.getPadding(paddingRect);
        int padding = ScreenUtils.dp2px(13.0F);
        // 13 dp padding is applied on the sides and top, and 7 dp at the bottom.
        setPadding(padding, padding, padding, ScreenUtils.dp2px(7.0F));
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing before super.draw places this under the view's own background and its children.
        if (background != null) {
            background.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For example, 39 px of left padding and a drawable left inset of 10 put the background's
        // left edge at 29.
        background.setBounds(getPaddingLeft() - paddingRect.left, getPaddingTop() - paddingRect.top, getWidth() - getPaddingRight() + paddingRect.right, getHeight() - getPaddingBottom() + paddingRect.bottom);
    }

}

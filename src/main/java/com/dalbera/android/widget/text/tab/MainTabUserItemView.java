/*
 * Tab item that draws a dot badge over its content through a ThemeObserver. The observer is
 * created with the view and switched to dot mode in the instance initializer. It is then sized to
 * the view in onLayout, drawn after the text in onDraw, and reset on detach.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.theme.observer.ThemeObserver;

public class MainTabUserItemView extends MainTableItemView {

    private ThemeObserver badgeDrawer = new ThemeObserver(this);

    {
        badgeDrawer.setDotMode(true);
    }

    public MainTabUserItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        badgeDrawer.reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badgeDrawer.drawCount(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        badgeDrawer.layout(getWidth(), getHeight());
    }
}

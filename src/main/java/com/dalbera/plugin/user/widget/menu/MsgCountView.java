package com.dalbera.plugin.user.widget.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.common.lib.widget.view.BaseCountView;
import app.theme.observer.ThemeObserver;

public class MsgCountView extends BaseCountView {

    public MsgCountView(Context context) {
        super(context);
    }

    /**
     * Draws over the count and must be unregistered when the view leaves the window.
     */
    private ThemeObserver badgeDrawer = new ThemeObserver(this);

    /************************************************************
     * OVERRIDE METHODS
     ***********************************************************/

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregister on detach so the observer does not outlive the view.
        this.badgeDrawer.unregister();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.badgeDrawer.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The observer is given the final size after each layout so its drawing matches the view.
        this.badgeDrawer.onSizeChanged(getWidth(), getHeight());
    }

}

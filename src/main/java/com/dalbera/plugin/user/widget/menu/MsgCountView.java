/*
 * A count view that hands its drawing, sizing and detach cleanup to a ThemeObserver bound to
 * itself. onLayout passes the view's size to the observer, onDraw paints the count on top of the
 * base drawing, and detaching from the window resets the observer.
 */
package com.dalbera.plugin.user.widget.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.widget.BaseCountView;
import app.theme.observer.ThemeObserver;

public class MsgCountView extends BaseCountView {

    public MsgCountView(Context context) {
        super(context);
    }

    /**
     * Initialised after the super constructor returns, once per view.
     */
    private ThemeObserver badgeDrawer = new ThemeObserver(this);

    /************************************************************
     * OVERRIDE METHODS
     ***********************************************************/

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.badgeDrawer.reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.badgeDrawer.drawCount(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.badgeDrawer.layout(getWidth(), getHeight());
    }

}

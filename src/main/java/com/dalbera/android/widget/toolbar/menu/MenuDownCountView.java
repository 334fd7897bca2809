/*
 * Draws a download count on a BaseCountView by handing drawing and layout to a DownloadInfoHolder
 * bound to this view. The holder is created at construction, reset and dropped on detach, and
 * created again on the next attach. onDraw and onLayout therefore skip it while it is null.
 */
package com.dalbera.android.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.drawable.holder.DownloadInfoHolder;
import app.ui.widget.BaseCountView;

public class MenuDownCountView extends BaseCountView {

    private DownloadInfoHolder mHelper;

    {
        // Runs before the constructor body, so the holder exists from construction onward and the
        // first attach keeps it.
        mHelper = new DownloadInfoHolder(this);
    }

    public MenuDownCountView(Context context) {
        super(context);
    }

    //region Override to Base Class

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHelper == null) {
            mHelper = new DownloadInfoHolder(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // reset runs before the reference is cleared; the view then holds no holder until it is
        // attached again.
        mHelper.reset();
        mHelper = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHelper != null) {
            mHelper.drawCount(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHelper != null) {
            // Sizes the holder to the final width and height after the base layout.
            mHelper.layout(getWidth(), getHeight());
        }
    }

    //endregion
}

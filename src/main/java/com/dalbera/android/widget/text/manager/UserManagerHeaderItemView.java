/*
 * Top-compound item with a fixed dp33 square compound drawable and an optional badge drawn over
 * its content. A badge drawer is chosen by one of the two setters. It is then laid out to the
 * view's size in onLayout, painted after the text in onDraw, and reset on detach, and each step is
 * skipped while no drawer is set.
 */
package com.dalbera.android.widget.text.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.compound.CompoundTopTextView;

import app.drawable.holder.DownloadInfoHolder;
import app.drawable.holder.GameInfoHolder;
import badge.BadgeDrawer;
import app.util.Dimens;

public class UserManagerHeaderItemView extends CompoundTopTextView {

    private BadgeDrawer badgeDrawer;

    public UserManagerHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp33;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp33;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (badgeDrawer != null) {
            badgeDrawer.reset();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeDrawer != null) {
            badgeDrawer.drawCount(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeDrawer != null) {
            badgeDrawer.layout(getWidth(), getHeight());
        }
    }

    /**
     * Each setter replaces any previous drawer, so the last call wins. Neither requests a layout,
     * so a drawer set after layout is not sized until the next onLayout.
     */
    public void setShowAppUpdateCount(boolean show) {
        badgeDrawer = new GameInfoHolder(this);
    }

    public void setShowDownCount(boolean show) {
        badgeDrawer = new DownloadInfoHolder(this);
    }

}

/*
 * Extends the app bar to remember how far it has scrolled and to report whether it is collapsed. A
 * listener registered after inflation stores each offset as a non-negative distance. isCollapsed
 * compares that distance with the content view's height minus the toolbar's height. Both views
 * must be supplied through setContentView and setToolBar before isCollapsed is called.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.dalbera.android.widget.custom.CustomAppBarLayout;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

public class GameDetailAppbarLayout
extends CustomAppBarLayout {
    private View contentView;
    private View toolBar;
    /**
     * Scrolled distance in pixels. It stays 0 until the first offset callback.
     */
    private int verticalOffset;

    public GameDetailAppbarLayout(@NonNull Context context) {
        super(context);
    }

    public GameDetailAppbarLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener onOffsetChangedListener) {
        super.addOnOffsetChangedListener(onOffsetChangedListener);
    }

    /**
     * With content 300px tall and a toolbar 100px tall, the bar counts as collapsed once it has
     * scrolled 200px or more.
     */
    public boolean isCollapsed() {
        return this.verticalOffset >= this.contentView.getHeight() - this.toolBar.getHeight();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener(){

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                GameDetailAppbarLayout.this.verticalOffset = offset;
                // Negative offsets are stored as their magnitude, so the value kept is never below zero.
                if (GameDetailAppbarLayout.this.verticalOffset < 0) {
                    GameDetailAppbarLayout.this.verticalOffset = -GameDetailAppbarLayout.this.verticalOffset;
                }
            }
        });
    }

    public void setContentView(GameDetailAppBarContentLayout gameDetailAppBarContentLayout) {
        this.contentView = gameDetailAppBarContentLayout;
    }

    public void setToolBar(ActionBasicLayout actionBasicLayout) {
        this.toolBar = actionBasicLayout;
    }

}

/*
 * After each measure pass, sets the layout's minimum height to the action bar height plus the
 * status bar height by writing View's private minimum-height field through reflection.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalbera.android.R;

import app.util.StatusBarUtils;

import java.lang.reflect.Field;

public class GameDetailCollapsingToolbarLayout
extends CollapsingToolbarLayout {
    public GameDetailCollapsingToolbarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            int minHeight = this.getResources().getDimensionPixelOffset(R.dimen.common_actionbar_height);
            int statusBarHeight = StatusBarUtils.getInstance().statusBarHeight;
            minHeight += statusBarHeight;
            // Write View's minimum height directly, bypassing setMinimumHeight
            Field field = View.class.getDeclaredField("mMinHeight");
            field.setAccessible(true);
            // The write comes after super.onMeasure, so this pass's measured size is not
            // recomputed. setMinimumHeight would also call requestLayout from inside measuring.
            field.set(this, minHeight);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

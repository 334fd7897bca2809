/*
 * Clips its drawn content to a rounded rectangle of radius common_margin_10 using RoundClipHelper.
 */
package com.dalbera.android.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalbera.android.R;

import app.misc.RoundClipHelper;

public class GameHomeRecommendContentLayout extends LinearLayout {

    private RoundClipHelper helper = null;

    public GameHomeRecommendContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundClipHelper(this);
        helper.setRadius(getResources().getDimension(R.dimen.common_margin_10));
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing into an offscreen layer lets drawMask apply the rounded mask to this view's
        // pixels alone, and the save count of that layer is passed to it.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        helper.drawMask(canvas, saveCount);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The clip covers the area inside the start, end and bottom padding but reaches the top
        // edge. It is recomputed on each layout so it follows size changes.
        helper.updateClipPath(getPaddingStart(), 0, getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom());
    }
}

/*
 * Draws a drawable resource behind this layout's children, drawn in onDraw because group views
 * draw children afterwards. onLayout sets its bounds to the padding box grown by the inset, so
 * drawing before the first layout uses whatever bounds the drawable already had.
 */
package com.dalbera.archive.tk.widget.archive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;

import app.util.Dimens;

public class ArchiveSearchBgLayout extends LinearLayout {

    /**
     * Pixel amount the background reaches past the padding, set to Dimens.dp1 in the constructor.
     */
    private int inset = 0;
    private Drawable background;

    public ArchiveSearchBgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inset = Dimens.dp1;
        background = getResources().getDrawable(R.drawable.shape_tk_main_content_bg);
        // A layout group skips onDraw unless drawing is turned on.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != background) {
            background.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (null != background) {
            // The background reaches past the padding by the inset on every side.
            int left = getPaddingStart() - inset;
            // For a 100x40 view with padding 8 on each side and an inset of 2, the bounds come out
            // as 6, 6, 94, 34.
            int top = getPaddingTop() - inset;
            int right = getWidth() - getPaddingEnd() + inset;
            int bottom = getHeight() - getPaddingBottom() + inset;
            background.setBounds(left, top, right, bottom);
        }
    }
}

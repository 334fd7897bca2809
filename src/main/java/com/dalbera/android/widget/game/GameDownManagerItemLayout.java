/*
 * Row layout that can paint a divider drawable across its bottom padding. onLayout sets the
 * divider's bounds, and onDraw paints it only while drawableEnabled is true.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.android.R;

public class GameDownManagerItemLayout extends ConstraintLayout {

    public boolean drawableEnabled;

    public Drawable dividerDrawable;

    public GameDownManagerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The drawable is loaded once here; later layouts only move its bounds.
        dividerDrawable = getResources().getDrawable(R.drawable.shape_line_padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawableEnabled) {
            canvas.save();
            dividerDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the divider fills the bottom padding
        dividerDrawable.setBounds(0, getHeight() - getPaddingBottom(), getWidth(), getHeight());
    }

    public void setDrawableEnable(boolean enable) {
        // Does not invalidate, so the change appears on the next redraw.
        drawableEnabled = enable;
    }
}

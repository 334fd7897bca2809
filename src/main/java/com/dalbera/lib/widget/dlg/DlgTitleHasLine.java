/*
 * A title text view that draws a Dimens.dp2-high line in the blue color along its bottom edge,
 * over the text.
 */
package com.dalbera.lib.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbera.lib.R;

import app.util.Dimens;

public class DlgTitleHasLine extends TextView {

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect lineRect = new Rect();
    public DlgTitleHasLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(lineRect, linePaint);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        linePaint.setColor(getResources().getColor(R.color.color_blue));
        lineRect.bottom = Dimens.dp2;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // top must be computed before bottom is reset, because height() reads the old bottom minus
        // top. For example, a view height of 100 and a dp2 of 4 give top 96 and bottom 100, which
        // keeps the line height fixed across layouts.
        lineRect.top = getHeight() - lineRect.height();
        lineRect.right = getWidth();
        lineRect.bottom = getHeight();
    }
}

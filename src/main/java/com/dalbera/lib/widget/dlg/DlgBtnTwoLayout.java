/*
 * A two-button dialog row that turns its first child's text gray and draws a thin line across its
 * top edge, with the line's thickness also reserved as bottom padding.
 */
package com.dalbera.lib.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

import app.util.Dimens;

public class DlgBtnTwoLayout extends LinearLayout {

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect lineRect = new Rect();

    public DlgBtnTwoLayout(Context context, AttributeSet attrs) {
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

        // Requires at least one child, and the first child must be a TextView or this cast fails.
        TextView btCancel = (TextView) getChildAt(0);
        btCancel.setTextColor(getResources().getColor(R.color.color_text_gray));

        linePaint.setColor(getResources().getColor(R.color.color_line));
        lineRect.bottom = Dimens.dp0_75;

        setPadding(getPaddingStart(), getPaddingTop(), getPaddingEnd(), lineRect.bottom);
        // A LinearLayout skips onDraw by default, so without this the line would never be drawn.
        setWillNotDraw(false);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Top and left stay 0, so the line spans the full width from the top edge down to
        // Dimens.dp0_75.
        lineRect.right = getWidth();
    }
}

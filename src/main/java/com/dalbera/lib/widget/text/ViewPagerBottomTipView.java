/*
 * A TextView that paints a thin line in the line colour across its top edge. The line is painted
 * on top of its normal content.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.lib.R;

import app.util.Dimens;

/**
 * 顶部画一条分割线
 */
public class ViewPagerBottomTipView extends TextView {

    private Paint paint;
    private RectF bounds;

    public ViewPagerBottomTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.color_line));
        bounds = new RectF();
        bounds.top = 0;
        // The line runs from y 0 to Dimens.dp0_75, so it hugs the top edge.
        bounds.bottom = Dimens.dp0_75;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing after super.onDraw puts the line over the background and text.
        super.onDraw(canvas);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width is known only after layout, so the right edge is refreshed here; left stays 0
        // from the RectF default.
        bounds.right = this.getWidth();
    }
}

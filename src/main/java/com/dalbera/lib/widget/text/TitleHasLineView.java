/*
 * Draws a small rounded vertical bar at the left edge of a TextView, centred vertically and
 * painted after the text so it sits on top of it. Its colour, width (Dimens.dp2), height
 * (Dimens.dp12) and corner radius (Dimens.dp1) are fixed in the constructor, and onLayout
 * recomputes its rectangle whenever the view is laid out.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbera.lib.R;

import app.util.Dimens;

public class TitleHasLineView extends TextView
{
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private int lineHeight;
    private float cornerRadius;
    private int maxWidth;

    public TitleHasLineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.color_blue));
        maxWidth = Dimens.dp2;
        lineHeight = Dimens.dp12;
        cornerRadius = Dimens.dp1;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // rect is filled in by onLayout, so before the first layout it is empty and draws nothing
        // visible.
        canvas.drawRoundRect(rect,cornerRadius,cornerRadius,paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        rect.left = 0;
        // Integer centring; for example, a height of 40 and a lineHeight of 12 place the bar from
        // 14 to 26. The bar starts at x = 0 regardless of padding.
        rect.top = (this.getHeight() - lineHeight) / 2;
        rect.right = maxWidth;
        rect.bottom = rect.top + lineHeight;
    }
}

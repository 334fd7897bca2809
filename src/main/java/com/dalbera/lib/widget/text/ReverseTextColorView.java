/*
 * On top of CompoundTextView, draws the text at half opacity while the view is pressed and at its
 * first-seen colour otherwise, with touch events switching the pressed state.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ReverseTextColorView extends CompoundTextView
{
    public ReverseTextColorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Text colour captured at the first draw and restored when the press ends. A value of 0 means
     * not captured yet, so a fully transparent colour is read again on every draw.
     */
    public int originalTextColor;

    @Override
    public void onDraw(Canvas canvas)
    {
        if (originalTextColor == 0)
            originalTextColor = getCurrentTextColor();

        // The mask keeps RGB and forces alpha 0x80; for example, 0xFF336699 becomes 0x80336699
        // while pressed.
        setTextColor(isPressed() ? originalTextColor & 0xFFFFFF | 0x80000000 : originalTextColor);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean b = super.onTouchEvent(event);
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // The pressed state is set here and a redraw is forced so that onDraw picks the
                // dimmed or restored colour at once.
                setPressed(true);
                invalidate();//重绘控件
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                invalidate();//重绘控件查漏补缺
                break;
        }
        return b;
    }
}

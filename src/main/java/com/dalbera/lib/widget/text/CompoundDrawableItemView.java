/*
 * Draws a text view's content by hand instead of through TextView's own text drawing. onDraw
 * measures the text width and the padded inner box, zeroes textX and textY, and calls
 * layoutContent to place any drawables and set the text origin. drawText then paints the text at
 * that origin, so textX and textY are the state handed from one step to the next. layoutContent
 * does nothing here, which leaves placement to subclasses. The remaining helpers expose drawable
 * sizes and state and write drawable fields by reflection.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;

public class CompoundDrawableItemView extends AppCompatTextView
{
    /**
     * Text origin used by drawText; textY is the baseline, because Canvas.drawText treats its y
     * argument as one. Both are rewritten on every onDraw.
     */
    public int textX;
    public int textY;

    public CompoundDrawableItemView(Context context)
    {
        super(context);
    }

    public CompoundDrawableItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void drawText(Canvas canvas)
    {
        if (this.getText() != null)
        {
            // Text size comes from getTextSize, and the colour is the list entry matching the
            // current drawable state, so pressed or selected colours take effect.
            this.applyTextStyle(this.getPaint(), this.getTextColor());
            canvas.drawText(this.getText(), 0, this.getText().length(), this.textX, this.textY, this.getPaint());
        }
    }

    /**
     * Indices follow getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom. Any other
     * position throws ArrayIndexOutOfBoundsException.
     */
    public Drawable getCompoundDrawable(int position)
    {
        return this.getCompoundDrawables()[position];
    }

    public int getCenteredX(Drawable drawable, float contentWidth)
    {
        return (int) ((this.getWidth() - contentWidth - this.getCompoundDrawablePadding() - drawable.getIntrinsicWidth()) / 2);
    }

    public int[] getState()
    {
        return this.getDrawableState();
    }

    public ColorStateList getTextColor()
    {
        return this.getTextColors();
    }

    public int getVerticalOffset(Drawable drawable)
    {
        // Vertical space left beside the drawable; for example, a 48-pixel view with a 24-pixel
        // drawable gives 24.
        return this.getHeight() - drawable.getIntrinsicHeight();
    }

    public void applyTextStyle(Paint textPaint, ColorStateList colorStateList)
    {
        this.getPaint().setTextSize(this.getTextSize());
        // If no entry matches the current state, the list's default colour is used.
        textPaint.setColor(colorStateList.getColorForState(this.getState(), colorStateList.getDefaultColor()));
    }

    public void layoutContent(Canvas canvas, float contentWidth, int innerWidth, int innerHeight)
    {

    }

    /**
     * The field is looked up with getDeclaredField on the drawable's runtime class, so it is found
     * only if that exact class declares it. Otherwise setPrivateField prints the stack trace and
     * the drawable is left as it was.
     */
    public void setBitmapHeight(Drawable drawable, int value)
    {
        this.setPrivateField(drawable, drawable.getClass(), "mBitmapHeight", Integer.valueOf(value));
    }

    public void setBitmapWidth(Drawable drawable, int value)
    {
        this.setPrivateField(drawable, drawable.getClass(), "mBitmapWidth", Integer.valueOf(value));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // super.onDraw is not called, so the text appears only through drawText below.
        float contentWidth = this.getPaint().measureText(this.getText().toString());
        int startPadding = this.getPaddingStart();
        int endPadding = this.getPaddingEnd();
        int innerWidth = this.getWidth() - startPadding - endPadding;
        int topPadding = this.getPaddingTop();
        int bottomPadding = this.getPaddingBottom();
        int innerHeight = this.getHeight() - topPadding - bottomPadding;
        // Reset before layoutContent runs, so an override that sets only one coordinate starts
        // from 0 for the other, and the base layoutContent leaves both at 0.
        this.textX = 0;
        this.textY = 0;
        this.layoutContent(canvas, contentWidth, innerWidth, innerHeight);
        this.drawText(canvas);//绘制文字
    }

    public void setPrivateField(Object obj, Class<?> cls, String varName, Object value)
    {
        try
        {
            Field widthField = cls.getDeclaredField(varName);
            widthField.setAccessible(true);
            widthField.set(obj, value);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

/*
 * Centres a left compound drawable and the text as one group inside the padded area: drawable
 * first, then the drawable padding, then the text, with the text baseline centred vertically.
 * getCompoundPaddingLeft is overridden to return only the drawable width plus gap, and
 * layoutContent uses that width to step the text past the drawable.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class LeftCompoundItemView extends CompoundDrawableItemView
{
    public LeftCompoundItemView(Context context)
    {
        super(context);
    }

    public LeftCompoundItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void layoutContent(Canvas canvas, float contentWidth, int innerWidth, int innerHeight)
    {
        Drawable drawable = this.getCompoundDrawable(0);
        if (drawable != null)
        {
            // Worked example in left-to-right layout: innerWidth 200, drawable 24, gap 8 and text
            // 80 give compound padding 32 and textX = paddingStart + 44, so the drawable spans +44
            // to +68 and the text starts at +76.
            this.textX = getPaddingStart() + (int) ((innerWidth - this.getCompoundPaddingStart() - contentWidth) / 2);
            this.textY = getPaddingTop() + (innerHeight - drawable.getIntrinsicHeight()) / 2;
            drawable.setBounds(this.textX, this.textY, this.textX + drawable.getIntrinsicWidth(), this.textY + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // Text moves past the drawable and gap.
            this.textX += this.getCompoundPaddingStart();
        } else
        {
            this.textX = (int) (getPaddingStart() + (innerWidth - contentWidth) / 2);
        }
        // ascent is negative, so this centres the glyph box; for example, innerHeight 40, ascent
        // -28 and descent 7 give (40 + 28 - 7) / 2 = 30 as the baseline.
        this.textY = getPaddingTop() + (int) ((innerHeight - this.getPaint().ascent() - this.getPaint().descent()) / 2);
    }

    @Override
    public int getCompoundPaddingLeft()
    {
        // Unlike TextView's version, no view padding is added here; with no left drawable the
        // result is 0.
        Drawable drawable = this.getCompoundDrawable(0);
        int compoundPadding = 0;
        if (drawable != null)
        {
            compoundPadding = drawable.getIntrinsicWidth() + this.getCompoundDrawablePadding();
        }
        return compoundPadding;
    }
}

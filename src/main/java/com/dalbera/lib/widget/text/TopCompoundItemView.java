/*
 * Draws the drawable in compound slot 1 centred horizontally above the text, and sets the
 * inherited textX and textY fields to place the text below it. layoutContent handles two gravity
 * values. CENTER centres the drawable, the compound padding and the text layout as one stack
 * within tHeight. TOP | CENTER_HORIZONTAL starts the stack at the top padding.
 * getCompoundPaddingLeft reserves width only for a drawable in slot 0.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 上面一个头图
 */
public class TopCompoundItemView extends CompoundDrawableItemView {

    public TopCompoundItemView(Context context) {
        super(context);
    }

    public TopCompoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layoutContent(Canvas canvas, float textWidth, int width, int tHeight) {
        Drawable top = getCompoundDrawable(1);
        int paddingLeft = getPaddingStart();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingEnd();
        int paddingBottom = getPaddingBottom();
        int compoundPadding = getCompoundDrawablePadding();
        // Both paddings are taken from the free width before halving; e.g. width 200, textWidth 80
        // and paddings 10 and 10 give textX (200-80-20)/2 = 50.
        textX = (int) ((width - textWidth - paddingLeft - paddingRight) / 2);
        int h = getLayout().getHeight();
        switch (getGravity()) {
            // 文字居中
            case Gravity.CENTER:
                if (top != null) {
                    // The stack height is the drawable, plus the compound padding, plus the layout
                    // height; e.g. tHeight 100, zero paddings, compoundPadding 4, drawable 32 and
                    // h 20 give textY 22, so the drawable spans 22..54 and the text starts at 58.
                    textY = (tHeight - paddingTop - paddingBottom - compoundPadding - top.getIntrinsicHeight() - h) / 2;
                    int left = (width - top.getIntrinsicWidth()) / 2;
                    int bottom = textY + top.getIntrinsicHeight();
                    top.setBounds(left, textY, left + top.getIntrinsicWidth(), bottom);
                    top.draw(canvas);
                    textY = bottom + compoundPadding;
                } else {
                    textY = (tHeight - paddingTop - paddingBottom - h) / 2;
                }
                break;
            // 文字顶部
            case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                if (top != null) {
                    textY = paddingTop;
                    int left = (width - top.getIntrinsicWidth()) / 2;
                    int bottom = textY + top.getIntrinsicHeight();
                    top.setBounds(left, textY, left + top.getIntrinsicWidth(), bottom);
                    top.draw(canvas);
                    textY = bottom + compoundPadding;
                } else {
                    textY = paddingTop;
                }
                break;
        }
        // Adds -ascent - descent to the top position; ascent is negative, so ascent -20 and
        // descent 5 add 15.
        textY += (int) (-getPaint().ascent() - getPaint().descent());
    }

    @Override
    public int getCompoundPaddingLeft() {
        Drawable left = getCompoundDrawable(0);
        // Left width is the slot 0 drawable's intrinsic width plus the compound padding, or 0 when
        // there is no drawable.
        return left != null ? left.getIntrinsicWidth() + getCompoundDrawablePadding() : 0;
    }
}

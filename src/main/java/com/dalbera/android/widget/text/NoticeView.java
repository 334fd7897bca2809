/*
 * Draws a notice strip by painting a background shape and a flag icon under the marquee text. The
 * text is pushed right by left padding so it starts after the icon. onLayout sizes both drawables
 * from the view's final size, and onDraw paints them before the text.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.android.R;
import com.dalbera.lib.widget.text.MarqueeTextView;

import app.util.Dimens;

/**
 * 福利通知视图
 */
public class NoticeView extends MarqueeTextView {

    private Drawable background = getResources().getDrawable(R.drawable.shape_welfare_notice_bg);
    private Drawable flagIcon = getResources().getDrawable(R.drawable.icon_welfare_notice_flag);

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置左padding
        setPadding(flagIcon.getIntrinsicWidth() + Dimens.dp4 + Dimens.dp13, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Background first, then icon, then the superclass text, so the text ends up on top of
        // both drawables.
        background.draw(canvas);
        flagIcon.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 设置背景layout
        // The bounds run from the top padding to the full view size.
        background.setBounds(0, getPaddingTop(), getWidth(), getHeight());

        // 设置icon layout
        int iconHeight = getHeight() - Dimens.dp6;
        // 按图标宽高比计算宽度
        int iconWidth = iconHeight * flagIcon.getIntrinsicWidth() / flagIcon.getIntrinsicHeight();
        // Worked example: with a 40 px view and Dimens.dp6 at 12 px, iconHeight is 28, and a 20x14
        // intrinsic icon gives 28 * 20 / 14 = 40. Multiplying before dividing keeps integer
        // precision, and a zero intrinsic height would throw.
        flagIcon.setBounds(Dimens.dp4, Dimens.dp6, iconWidth, getHeight());
    }

}

/*
 * Positions a share card and a bottom bar by hand: the card is laid out centered at its minimum
 * size, then scaled and shifted to fit between the top edge and the bar. The view holder is
 * attached after inflation, so its child references exist before the first layout.
 */
package com.dalbera.android.widget.dlg.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.holder.DlgShareImageHolder;

import app.util.Dimens;

public class DlgShareImageLayout extends FrameLayout {

    private DlgShareImageHolder viewHolder = new DlgShareImageHolder();

    private int margin = Dimens.dp13;

    public DlgShareImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        viewHolder.attach(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int w = getWidth();
        int h = getHeight();
        int cw = viewHolder.content.cardView.getMinimumWidth();
        int ch = viewHolder.content.cardView.getMinimumHeight();
        int cardLeft = (w - cw) / 2;
        int cardTop = (h - ch) / 2;
        viewHolder.content.cardView.layout(cardLeft, cardTop, cardLeft + cw, cardTop + ch);

        int bh = viewHolder.bottomLayout.getMeasuredHeight();
        // Only these two children are positioned; super.onLayout is not called.
        viewHolder.bottomLayout.layout(0, h - bh, w, h);


        int areaHeight = h - bh;
        // 计算缩放比
        float s = (areaHeight - margin * 2) / (float) ch;
        // With h 1000, bar 200, margin 40 and a card 900 tall, s = (800 - 80) / 900 = 0.8.
        viewHolder.content.cardView.setScaleX(s);
        viewHolder.content.cardView.setScaleY(s);

        // Scaling uses the default center pivot, so the 720-high card spans 140..860; shifting by
        // -(1000 - 720) / 2 + 40 = -100 moves it to 40..760, one margin below the top and above
        // the bar.
        viewHolder.content.cardView.setTranslationY(-(h - (float) (areaHeight - margin * 2)) / 2f + margin);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

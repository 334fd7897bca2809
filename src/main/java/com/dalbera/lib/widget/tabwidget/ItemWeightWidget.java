/*
 * Splits the content width evenly among all labels, like equal layout weights, placing rects left
 * to right or, in RTL, right to left, and after placement refreshes each item's center distance to
 * its neighbour for the indicator.
 */
package com.dalbera.lib.widget.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.bean.TabWidgetItemBean;

/**
 * 模拟Weight
 */
public class ItemWeightWidget extends TabWidget {

    public ItemWeightWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layoutItems() {
        if (getWidth() > 0 && !measured && items.size() > 0) {
            measured = true;
            // Integer division: 301px of content across 3 items gives 100 each, leaving 1px
            // unused.
            int w = (getWidth() - getPaddingStart() - getPaddingEnd()) / items.size();
            // RTL example: width 300, no padding, 3 items: rects go 200-300, 100-200, 0-100 in
            // item order.
            float x = rtl ? getWidth() - w - getPaddingStart() : getPaddingStart();
            float y = getPaddingTop();
            float right = x + w;
            float bottom = getHeight();
            for (TabWidgetItemBean item : items) {
                item.mRectF.set(x, y, right, bottom);
                if (rtl) {
                    right = x;
                    x = x - w;
                } else {
                    x = right;
                    right = x + w;
                }
            }
        }
        for (int i = 0; i < items.size() - 1; i++) {
            TabWidgetItemBean cur = items.get(i);
            TabWidgetItemBean next = items.get(i + 1);
            cur.dis = cur.mRectF.width() / 2 + next.mRectF.width() / 2;
        }
    }
}

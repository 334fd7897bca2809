/*
 * Lays out tab labels either evenly across the parent's content width or, when they don't fit,
 * each at its own text width plus itemPadding. setStringArray zeroes totalWidth, then the base
 * class calls accumulateWidth for every label, and onMeasure uses that sum as the width whenever
 * the spec isn't EXACTLY. layoutItems places each item's rect once per label set and recomputes
 * the center-to-center distances used by the indicator on every draw.
 */
package com.dalbera.lib.widget.tabwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.lib.bean.TabWidgetItemBean;

/**
 * text+padding   均分 /number
 */
public class ItemMeasureWidget extends TabWidget{

    private static final String tag2 = ItemMeasureWidget.class.getSimpleName();

    /**
     * Running sum of each label's text width plus itemPadding; it grows only through
     * accumulateWidth and is reset in setStringArray.
     */
    public float     totalWidth;

    public ItemMeasureWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMeasureWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void accumulateWidth(float w) {
        totalWidth += w + itemPadding;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For wrap_content the view becomes exactly as wide as its labels: three labels of 40px
        // with itemPadding 20 give 180.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)totalWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void layoutItems() {
        // The measured flag makes placement run once per label set, and it needs a nonzero width,
        // so it waits for a draw after layout.
        if (getWidth() > 0 && !measured && items.size() > 0) {
            int width = getWidth();
            int number = items.size();
            int startSpace = getPaddingStart();
            int endSpace = getPaddingEnd();
            //取父布局的可用宽度
            View parent = (View) getParent();
            // The parent's content width, not this view's, decides whether items spread out, so a
            // view wrapped to its labels inside a wider parent can still get equal slots.
            if (parent != null)
                width = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
            measured = true;
            float x = startSpace;
            float y = getPaddingTop();
            float bottom = getHeight() - getPaddingBottom();
            int totalItemWidth = 0;
            //统计所有item的宽度
            for (int i = 0; i < number; i++) {
                totalItemWidth += items.get(i).textWidth + itemPadding;
            }
            // Example: parent content width 400, no padding, four labels of 40 with itemPadding 20
            // sum to 240, so each item gets a 100 wide slot; had the sum reached 400 each would
            // keep 60.
            if (totalItemWidth + startSpace + endSpace < width) {
                int r = (width - startSpace - endSpace) / number;
                // In RTL the loop walks backwards while x still grows, so the last item takes the
                // leftmost slot and the first item the rightmost.
                if (rtl) {
                    for (int i = number - 1; i >= 0; i--) {
                        TabWidgetItemBean item = items.get(i);
                        item.mRectF.set(x, y, x + r, bottom);
                        x = x + r;
                    }
                } else {
                    for (int i = 0; i < number; i++) {
                        TabWidgetItemBean item = items.get(i);
                        item.mRectF.set(x, y, x + r, bottom);
                        x = x + r;
                    }
                }
            } else {
                if (rtl) {
                    for (int i = number - 1; i >= 0; i--) {
                        TabWidgetItemBean item = items.get(i);
                        item.mRectF.set(x, y, x + itemPadding + item.textWidth, bottom);
                        x = x + itemPadding + item.textWidth;
                    }
                } else {
                    for (int i = 0; i < number; i++) {
                        TabWidgetItemBean item = items.get(i);
                        item.mRectF.set(x, y, x + itemPadding + item.textWidth, bottom);
                        x = x + itemPadding + item.textWidth;
                    }
                }
            }
        }
        // dis is the distance between neighbouring centers, half of each width: items 100 and 60
        // wide give 80; the last item's dis is not set here.
        for (int i = 0; i < items.size() - 1; i++) {
            TabWidgetItemBean cur = items.get(i);
            TabWidgetItemBean next = items.get(i + 1);
            cur.dis = cur.mRectF.width() / 2 + next.mRectF.width() / 2;
        }
    }

    @Override
    public void setStringArray(String[] items) {
        // Reset before super re-measures, since accumulateWidth adds to whatever was already
        // summed.
        totalWidth = 0;
        super.setStringArray(items);
    }

}

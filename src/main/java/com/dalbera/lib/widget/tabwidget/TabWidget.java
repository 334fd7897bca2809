/*
 * Draws a row of tab labels on its own canvas instead of the view's normal text, plus a moving
 * indicator taken from the bottom compound drawable. setStringArray measures each label with a
 * private Paint; subclasses place each item's rect in layoutItems, which onDraw calls first, then
 * drawItems walks the items to find the indicator's x in drawX and drawBottomDrawable centers the
 * drawable there. setTransition and setPosition move the indicator between indices by a progress
 * fraction, and touches are mapped to an item index and passed to the PageSelectListener.
 */
package com.dalbera.lib.widget.tabwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.TabWidgetItemBean;

import app.util.TouchFeedbackHelper;
import app.util.ViewHelper;
import app.callback4.PageSelectListener;

import java.util.ArrayList;
import java.util.List;

public abstract class TabWidget extends AppCompatTextView {

    private static final String tag      = TabWidget.class.getSimpleName();
    public               boolean rtl;
    public               boolean center;

    //item间padding
    public float          itemPadding   = 0;
    public List<TabWidgetItemBean> items = new ArrayList<>();
    public float          textY         = 0;
    /**
     * Indicator center in pixels: reset in every onDraw, accumulated by drawItems, then shifted by
     * half the drawable width in drawBottomDrawable.
     */
    public int drawX        = 0;

    /**
     * True once layoutItems has placed the current labels; cleared only by setStringArray.
     */
    public boolean measured = false;

    /**
     * fromIndex is the highlighted label; toIndex is where the indicator sits before progress
     * moves it toward the next item.
     */
    public int   fromIndex = 0;
    public int   toIndex   = 0;

    //Touch
    private int     touchedIndex   = 0;

    //bottom drawable
    public boolean  boundsSet      = false;
    public Rect drawableBounds = new Rect();
    /**
     * Full-width strip behind the bottom drawable, sized in onLayout and filled with
     * backgroundColor.
     */
    public Rect bottomRect     = new Rect();
    public int        backgroundColor      = 0;

    public float progress     = 0;

    private boolean  bold           = false;
    private PageSelectListener listener       = null;

    /**
     * Label paint, separate from getPaint(); drawItems changes its bold and color per item.
     */
    public Paint paint;

    /**
     * Reads no styled attributes, so itemPadding stays 0 and bold stays false.
     */
    public TabWidget(Context context) {
        super(context);
        final Paint viewPaint = getPaint();
        paint = new Paint();
        paint.setAntiAlias(viewPaint.isAntiAlias());
        paint.setTextSize(viewPaint.getTextSize());
        paint.setDither(viewPaint.isDither());
        init(context);
    }

    public TabWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemWeightWidget);
        // The styled value is doubled to pad both sides of a label: 8px styled gives 16 per item.
        itemPadding = typedArray.getDimension(R.styleable.ItemWeightWidget_ItemWeightWidget_Item_Padding_Width, 0) * 2;
        bold = typedArray.getBoolean(R.styleable.ItemWeightWidget_ItemWeightWidget_Item_Bold, true);
        typedArray.recycle();

        final Paint viewPaint = getPaint();
        paint = new Paint();
        paint.setAntiAlias(viewPaint.isAntiAlias());
        paint.setTextSize(viewPaint.getTextSize());
        paint.setDither(viewPaint.isDither());

        init(context);
    }

    /**
     * 子布局用于统计padding的总宽度
     */
    public void accumulateWidth(float w) { }

    private void init(Context context) {
        // Direction is read once here, so every later layout and draw uses this value.
        rtl = LibApplication.instance.isRtl();
        this.setId(R.id.tab_widget);
        backgroundColor = getResources().getColor(R.color.color_common_white);
        new TouchFeedbackHelper.Builder(this).setCallback(new TouchFeedbackHelper.TouchCallback() {
            @Override
            public int getPositionAt(float x, float y) {
                // Returns the first item whose rect spans x; a touch outside every rect returns
                // the previously touched index.
                for (int i = 0; i < items.size(); i++) {
                    RectF r = items.get(i).mRectF;
                    if (r.left <= x && r.right >= x) {
                        touchedIndex = i;
                        break;
                    }
                }
                return touchedIndex;
            }

            @Override
            public void onItemClick(int position) {
                // Exceptions from the listener are printed and swallowed so they don't escape the
                // touch handling.
                try {
                    if (listener != null) listener.selectPage(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setStayPressed(true).build();
    }

    //绘制实现
    public void drawItem(Canvas canvas, TabWidgetItemBean item, boolean isStart, boolean isEnd, boolean isSelected) {}

    //绘制
    public void drawBottomDrawable(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawRect(bottomRect, paint);
        Drawable bottom = getCompoundDrawables()[3];
        if (bottom != null) {
            // Bounds are computed once, at the bottom edge above paddingBottom with the intrinsic
            // size; later height changes keep them.
            if (!boundsSet && getHeight() > 0) {
                boundsSet = true;
                int top = getHeight() - getPaddingBottom() - bottom.getIntrinsicHeight();
                int r = 0 + bottom.getIntrinsicWidth();
                int b = top + bottom.getIntrinsicHeight();
                drawableBounds.set(0, top, r, b);
            }
            // Also writes back into drawX, centering the drawable on the indicator: drawX 200 with
            // a 40px drawable gives left 180.
            int l = drawX -= bottom.getIntrinsicWidth() / 2;
            drawableBounds.offsetTo(l, drawableBounds.top);
            bottom.setBounds(drawableBounds);
            bottom.draw(canvas);
        }
    }

    public void drawItems(Canvas canvas) {
        // isCenter stops drawX from advancing once the toIndex item is reached, so items after it
        // add nothing.
        boolean isCenter = false;
        int index = fromIndex;
        for (int i = 0; i < items.size(); i++) {
            TabWidgetItemBean item = items.get(i);
            float width = item.mRectF.width();
            int toIndex = this.toIndex == this.fromIndex ? this.fromIndex : this.toIndex;
            //过渡状态
            if (toIndex == i) {
                // Example: items 100 wide, toIndex 1, progress 0.5, dis 100: drawX goes 0, 100,
                // 150, 200, halfway between the centers of items 1 and 2; RTL subtracts instead.
                drawX += rtl ? -width / 2 : width / 2;
                drawX += rtl ? -item.dis * progress : item.dis * progress;
                isCenter = true;
            } else if (!isCenter) {
                drawX += rtl ? -width : width;
            }
            // Only fromIndex gets the selected color and bold, so the highlight stays on the
            // starting label until fromIndex changes.
            if (index == i) {
                paint.setFakeBoldText(bold);
                paint.setColor(getTextColors().getColorForState(ViewHelper.STATE_SELECTED, getTextColors().getDefaultColor()));
            } else {
                paint.setFakeBoldText(false);
                paint.setColor(getTextColors().getDefaultColor());
            }
            // Centers the label horizontally inside its rect; textY gives the baseline.
            float l = item.mRectF.left + (item.mRectF.width() - item.textWidth) / 2;
            drawItem(canvas, item, i == 0, i == items.size() - 1, fromIndex == i);
            canvas.drawText(item.mItem, l, textY, paint);
        }
    }

    //计算item的偏移值，出错时返回0
    public int getItemOffset(int index) {
        // Any exception, such as an index past the end, falls back to 0.
        int offset = 0;
        try {
            offset = getPaddingStart();
            if (rtl) {
                // In RTL it sums widths from the second-to-last item down to index, then subtracts
                // the parent's content width minus this item's width.
                for (int i = items.size() - 2; i >= index; i--) {
                    offset += items.get(i).mRectF.width();
                }
                View parent = (View) getParent();
                if (parent != null)
                    offset -= (parent.getWidth() - (parent.getPaddingStart() + parent.getPaddingEnd()) - items.get(index).mRectF.width());
            } else {
                // In LTR the sum covers items 0 through index-2.
                for (int i = 0; i < index - 1; i++) {
                    offset += items.get(i).mRectF.width();
                }
            }
        } catch (Exception e) {
            offset = 0;
        }
        return offset;
    }

    /**
     * Static accessors give outside code read and write access to the private touch index and the
     * listener.
     */
    static public int getTouchedIndex(TabWidget tabWidget) {
        return tabWidget.touchedIndex;
    }

    static public int setTouchedIndex(TabWidget tabWidget, int index) {
        return tabWidget.touchedIndex = index;
    }

    static public PageSelectListener getListener(TabWidget tabWidget) {
        return tabWidget.listener;
    }

    /**
     * Implementations fill each item's mRectF and each item's dis to its neighbour; it runs at the
     * start of every onDraw.
     */
    public abstract void layoutItems();

    @Override
    public void onDraw(final Canvas canvas) {
        layoutItems();
        // The indicator walk starts at the content start edge, which is the right side in RTL.
        drawX = rtl ? getWidth() - getPaddingStart() : getPaddingStart();
        drawItems(canvas);
        drawBottomDrawable(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Baseline that vertically centers text in the content area: height 48, no padding, ascent
        // -12, descent 4 gives (48-16)/2+12 = 28.
        textY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - (-paint.ascent() + paint.descent())) / 2 - paint.ascent();
        Drawable[] drawables = getCompoundDrawables();
        // bottomRect spans the full width and takes its height from the bottom drawable's current
        // bounds.
        if (drawables != null && drawables[3] != null) {
            bottomRect.left = 0;
            bottomRect.top = getHeight() - drawables[3].getBounds().height();
            bottomRect.right = getWidth();
            bottomRect.bottom = getHeight();
        }
    }

    public String getItemText(int index) {
        // Indices at or past the end return an empty string instead of throwing.
        if (index >= items.size()) return "";
        return items.get(index).mItem;
    }

    /**
     * The left edge of a tab, for scrolling the strip to it.
     */
    public int getTabLeft(int index) {
        return (int) items.get(index).mRectF.left;
    }

    public void setItemText(int index, String text) {
        // Only the text changes; textWidth and the rect keep the old label's measurement.
        items.get(index).mItem = text;
        invalidate();
    }

    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    public void setOnTabWidgetAction(PageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the indicator straight to position; fromIndex, and so the highlighted label, is left
     * as it was.
     */
    public void setPosition(final int position) {
        toIndex = position;
        progress = 0;
        invalidate();
    }

    public void setStringArray(String[] items) {
        // Clearing measured makes the subclass place the new items on the next draw.
        measured = false;
        this.items.clear();
        for (String cur : items) {
            TabWidgetItemBean widgetItemBean = new TabWidgetItemBean();
            widgetItemBean.mItem = cur;
            widgetItemBean.mRectF = new RectF();
            widgetItemBean.textWidth = paint.measureText(cur);
            // Lets subclasses sum label widths before requestLayout triggers measuring.
            accumulateWidth(widgetItemBean.textWidth);
            this.items.add(widgetItemBean);
        }
        requestLayout();
        invalidate();
    }

    /**
     * progress scales the indicator's shift from toIndex's center toward the next item by that
     * item's dis; 0 sits on the center.
     */
    public void setTransition(final int startIndex, final int endIndex, final float progress) {
        fromIndex = startIndex;
        toIndex = endIndex;
        this.progress = progress;
        invalidate();
    }

}

/*
 * Lays out search keywords as wrapping tags, with an arrow ImageView that collapses them to one
 * row or expands them. bindKeywords rebuilds the children with the arrow first. onMeasure walks
 * the children row by row; once maxLines rows are used, it stops at the first child that no longer
 * fits and records lastFitIndex. onLayout then places the children, and when collapsed it puts the
 * arrow right after child lastFitIndex. ExpandToggleListener flips maxLines and moves the arrow to
 * the first or last position.
 */
package com.dalbera.android.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalbera.android.R;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

import app.ui.holder.SearchHistoryItemHolder;
import app.util.Dimens;
import app.util.Logger2;

import java.util.List;

public class GameSearchHotKeywordLayout extends CustomTagsGridView<BaseBean> {

    /**
     * The row count of the collapsed state; when maxLines equals this, onLayout's main loop skips
     * child 0, the arrow.
     */
    private static final int DEFAULT_LINES = 1;

    /**
     * The height chosen when onMeasure stops early; 0 means no cutoff happened, so the full
     * totalHeight is used.
     */
    private int measuredHeight;

    /**
     * Written only when onMeasure stops early, and read by onLayout to know which child the arrow
     * follows.
     */
    private int lastFitIndex;

    public GameSearchHotKeywordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasTopPadding = false;
        setLeftPadding(0);
    }

    /**
     * Lets ExpandToggleListener read maxLines; a result of 1 means collapsed.
     */
    public static int maxLinesOf(GameSearchHotKeywordLayout layout) {
        return layout.maxLines;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = getWidth();
        int rowLeft = leftPadding;
        // Here horizontalSpacing is the gap between rows, added to top on a wrap, while
        // verticalSpacing is the gap between items in a row.
        int topGap = hasTopPadding?this.horizontalSpacing:0;
        int top = getPaddingTop() + topGap;
        int firstItem = 0;
        if (maxLines==DEFAULT_LINES) {
            firstItem = 1;
        }

        for (int i = firstItem; i < getChildCount(); i++) {
            final View child = getChildAt(i);//返回每个子元素。

            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            // A child that would pass getRealWidth starts a new row at leftPadding, moved down by
            // its own height plus the row gap.
            if (rowLeft + width + verticalSpacing > getRealWidth()) {//总宽度超过父控件宽度就换行
                rowLeft = leftPadding;
                top += (height + horizontalSpacing);
                // 绘制的当前的高度
                this.contentHeight = top + height + horizontalSpacing;
            }


            int cl, cr,ct,cb;
            cl = rowLeft;
            cr = cl + width;
            ct = top;
            cb = ct + height;
            if (isRtl) {
                // Mirrors the left edge: with maxWidth 300, cl 20 and width 50, the child spans
                // 230 to 280.
                cl = maxWidth - cl - width;
                cr = cl + width;
            }
            child.layout(cl, ct, cr, cb);//设置child布局

            rowLeft += width + verticalSpacing;//水平位移，处理下一个child

            //说明已经达到的最大行数，那么下一个布局空间不够摆放的需要加入到显示的第一个位置
            if (lastFitIndex == i && currentLines >= maxLines) {
                // The arrow goes on the same row as child lastFitIndex (top is reset to ct),
                // directly after it, and rowLeft advances past it.
                View v = getChildAt(0);
                final int w = v.getMeasuredWidth();
                final int h = v.getMeasuredHeight();
                int left, right, bottom;
                left = rowLeft;
                right = left + w;
                top = ct;
                bottom = top + h;
                if (isRtl) {
                    left = maxWidth - left - w;
                    right = left + w;
                }
                v.layout(left, top, right, bottom);
                rowLeft += w + verticalSpacing;

            }
        }

        if (tagsGridListener!=null)
            tagsGridListener.onLinesLaidOut(currentLines,maxLines);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // These are fields that carry over between passes, so each pass resets them before walking
        // the children.
        measuredHeight = 0;
        currentRowWidth = leftPadding;


        totalHeight = hasTopPadding?this.horizontalSpacing:0;
        totalHeight+= getPaddingTop() + getPaddingBottom();
        this.currentLines = 0;//当前行数清零
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);//返回每个子元素。
            //计算child的大小
            measureChild(child, widthMeasureSpec, heightMeasureSpec);


            // Only the first child's height is added here, so even a single child yields one row
            // of height.
            if (i == 0) {//需要显示一行
                totalHeight+=child.getMeasuredHeight();
            }

            if (currentRowWidth + child.getMeasuredWidth() + verticalSpacing > widthSize - getPaddingEnd()) {//如果一行总宽度大于viewgroup宽度
                this.currentLines++;//行数加一
                if (this.currentLines < maxLines) {
                    if (currentRowWidth == verticalSpacing) {
                        //实际上是没有摆放
                        this.startNewRow(child, i, widthSize, widthMeasureSpec, heightMeasureSpec);
                    } else {
                        //重新尝试摆放行，以这样子的话只会展示这一行里已经摆放的
                        layoutWithWrap(child, i, widthSize,
                                widthMeasureSpec, heightMeasureSpec);
                    }
                } else {
                    // Example with maxLines 1: the first overflow at i=3 raises currentLines to 1,
                    // which fails the < 1 test. It then becomes 2 unless child 3 is the last, and
                    // lastFitIndex becomes 2. The height stays at what totalHeight held before
                    // child 3.
                    this.currentLines+= (i==(getChildCount()-1))?0:1;
                    measuredHeight = totalHeight;
                    this.lastFitIndex = i-1;
                    break;
                }
            } else {
                addToRow(child, i, widthSize, widthMeasureSpec,
                        heightMeasureSpec);
            }


        }

        if (measuredHeight==0) {
            measuredHeight = totalHeight;
        }
        Logger2.infoChunked("mMinHeight",widthSize,measuredHeight);
        setMeasuredDimension(widthSize, measuredHeight);
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Stores the value without requesting layout; in ExpandToggleListener the removeView and
        // addView that follow trigger the relayout.
        this.maxLines = maxLines;
    }

    /**
     * Replaces every child: the arrow comes first as child 0 with an ExpandToggleListener, the
     * layout is reset to one row, then one text view per keyword follows in list order.
     */
    public void bindKeywords(LayoutInflater inflater, List<String> dataList, OnItemClickListener<String> clickListener) {
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setMinimumWidth(Dimens.dp25);
        imageView.setMinimumHeight(Dimens.dp25);
        imageView.setImageResource(R.drawable.icon_arrow_search_history);
        imageView.setOnClickListener(new ExpandToggleListener(this,imageView));
        // A new ImageView has rotation 0, which matches the collapsed rotation toggleExpand sets,
        // so each bind starts collapsed with a consistent arrow.
        this.setMaxLines(DEFAULT_LINES);
        this.addView(imageView);
        for (int i =0;i<dataList.size();i++) {
            String data = dataList.get(i);
            SearchHistoryItemHolder holder = new SearchHistoryItemHolder();
            holder.inflate(inflater);
            holder.textView.setText(data);
            // The listener gets the list index i, not the child index, which is i+1 because the
            // arrow is child 0.
            holder.textView.setOnClickListener(new KeywordClickListener(this,clickListener,i,data));
            this.addView(holder.textView);
        }
    }

}

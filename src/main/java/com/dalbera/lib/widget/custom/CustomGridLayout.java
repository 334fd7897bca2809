/*
 * Lays children out as a grid with a fixed number of columns. onMeasure first fixes the row and
 * column counts, then measures each visible child to an equal column width and a shared row
 * height. onLayout places visible children left to right, or right to left when the app is RTL,
 * and records each row's bottom in rowBottoms. onDraw then uses those bottoms to paint divider
 * strips in the spacing gaps. Drawing therefore depends on measure and layout having run with the
 * same numColumns and rowCount.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout extends LinearLayout {
    private final static int DEFAULT_NUM_COLUMNS = 3;
    private final static int DEFAULT_MARGIN = 0, DEFAULT_PADDING = 0;
    /**
     * Painted into the spacing gaps. When it is null, no dividers are drawn.
     */
    public Drawable divider;

    public int rowCount;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int numColumns;
    /**
     * Caps rowCount. With maxRow above 1, children past maxRow * numColumns are never measured or
     * laid out. With maxRow of 1, adjustGridCount widens the single row to hold every child
     * instead.
     */
    public int maxRow;

    public boolean isRtl;

    /**
     * Bottom edge of each grid row, filled by onLayout and read by drawDividers, one entry per
     * row.
     */
    public List<Integer> rowBottoms;

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomGridLayout);
        numColumns = a.getInt(R.styleable.CustomGridLayout_CustomGridLayout_numColumns, DEFAULT_NUM_COLUMNS);
        horizontalSpacing = a.getDimensionPixelOffset(R.styleable.CustomGridLayout_CustomGridLayout_horizontalSpacing, DEFAULT_MARGIN);
        verticalSpacing = a.getDimensionPixelOffset(R.styleable.CustomGridLayout_CustomGridLayout_verticalSpacing, DEFAULT_PADDING);
        divider = a.getDrawable(R.styleable.CustomGridLayout_CustomGridLayout_divider);
        a.recycle();
        rowCount = 0;
        maxRow = Integer.MAX_VALUE;
        rowBottoms = new ArrayList<Integer>();
        // ViewGroups skip onDraw by default; clearing the flag lets drawDividers run.
        setWillNotDraw(false);

        // Read once at construction, so a later direction change does not reach this view.
        isRtl = LibApplication.instance.isRtl();
    }

    /**
     * 检查并校正视图的列数和行数
     */
    private void adjustGridCount() {
        // Ceiling division: 7 children in 3 columns give 2 full rows plus 1 for the remainder, so
        // rowCount is 3.
        int childCount = getChildCount();
        rowCount = childCount / numColumns;
        if (childCount % numColumns != 0) {
            rowCount += 1;
        }
        if (rowCount > maxRow) {
            rowCount = maxRow;
        }
        // An empty grid still counts as one row, so the divisions by rowCount in onMeasure never
        // see zero.
        if (rowCount == 0) {
            rowCount = 1;
        }
        // When rows are capped to one, the column count grows to the child count so every child
        // fits in that row. This overwrites numColumns itself, so the widened value stays unless
        // setNumColumns resets it.
        if (rowCount == 1 && getChildCount() > numColumns) {
            numColumns = getChildCount();
        }
        if (numColumns == 0) {
            numColumns = 1;
        }
    }

    /**
     * Draws a strip horizontalSpacing wide after each item in a row, spanning the full view
     * height. It also draws a strip verticalSpacing tall below every row except the last.
     */
    public void drawDividers(Canvas canvas) {
        canvas.save();
        if (divider != null) {
            int totalWidth = getWidth();
            int childCount = getChildCount();
            int currentPosition = 0;
            // Example: width 320, spacing 10 and 3 columns give (320 - 20) / 3 = 100, so the
            // strips start at x 100 and 210.
            int itemWidth = (totalWidth - horizontalSpacing * (numColumns - 1)) / numColumns;
            for (int i = 0; i < rowCount; i++) {
                currentPosition = itemWidth;
                for (int m = 0; m < numColumns && numColumns * i + m < childCount; m++) {
                    int left = currentPosition;
                    int right = left + horizontalSpacing;
                    divider.setBounds(left, 0, right, getHeight());
                    divider.draw(canvas);
                    currentPosition = right + itemWidth;
                }

                // Relies on the preceding onLayout having added one entry per row.
                int top = rowBottoms.get(i);
                int bottom = top + verticalSpacing;
                // 默认为只绘制中间的
                if (i < rowCount - 1) {
                    divider.setBounds(0, top, getWidth(), bottom);
                    divider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDividers(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingStart = getPaddingStart();
        int paddingEnd = getPaddingEnd();
        //计算每个item的宽度
        int realWidth = getWidth() - paddingStart;
        int childCount = getChildCount();
        // realWidth already excludes the start padding. Subtracting the end padding leaves the
        // content width, which is split into numColumns items with numColumns - 1 gaps between
        // them.
        int itemWidth = (realWidth - paddingEnd - horizontalSpacing * (numColumns - 1)) / numColumns;
        int topPadding = getPaddingTop();
        int currentLeft = 0;
        int currentRight = 0;
        int currentBottom = 0;
        int currentColum = 0;
        int currentRow = 0;
        int rowHeight = 0;
        // number of visible children laid out so far, counted across all rows
        int shownCount = 0;
        rowBottoms.clear();
        for (currentRow = 0; currentRow < rowCount; currentRow++) {
            for (currentColum = 0; currentColum < numColumns && numColumns * currentRow + currentColum < childCount; currentColum++) {
                // Children are picked by grid slot, but positions come from shownCount. Hidden
                // children therefore let later visible ones move up into their places, across rows
                // if needed.
                View child = getChildAt(numColumns * currentRow + currentColum);
                if (child.isShown()) {
                    if (shownCount % numColumns == 0) {
                        // A new visual row starts in the first column. In LTR that is the start
                        // padding. In RTL it is realWidth - itemWidth, so the first item ends
                        // paddingStart short of the right edge.
                        currentLeft = isRtl ? (realWidth - itemWidth) : paddingStart;
                        rowHeight = 0;
                    }
                    shownCount++;
                    currentRight = currentLeft + itemWidth;

                    // Every child in a row takes the measured height of the row's first visible
                    // child, matching the uniform height that onMeasure gave them.
                    if (rowHeight == 0) {
                        rowHeight = child.getMeasuredHeight();
                        currentBottom = topPadding + rowHeight;
                    }
                    child.layout(currentLeft, topPadding, currentRight, currentBottom);

                    // The top moves down by the row height plus verticalSpacing only after a row
                    // is full.
                    if (shownCount % numColumns == 0) {
                        topPadding = currentBottom + verticalSpacing;
                    }
                    currentLeft = isRtl ? currentLeft - horizontalSpacing - itemWidth : currentRight + horizontalSpacing;
                }
            }
            // Added once per grid row even when none of its children were shown. In that case it
            // repeats the previous bottom.
            rowBottoms.add(currentBottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeight = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        adjustGridCount();

        int measureWidthWithoutMargin = width - getPaddingStart() - getPaddingEnd();

        int itemWidthSpec = 0, itemHeightSpec = 0;
        int itemWidth = (measureWidthWithoutMargin - horizontalSpacing * (numColumns - 1)) / numColumns;
        if (MeasureSpec.EXACTLY == measureHeight) {
            // With an exact height, each row gets an equal share: height 300, verticalSpacing 10
            // and 3 rows give (300 - 20) / 3 = 93. Otherwise this stays 0 and each row takes its
            // first visible child's height.
            itemHeightSpec = (height - verticalSpacing * (rowCount - 1)) / rowCount;
        }
        itemWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        int currentHeight = itemHeightSpec;
        int currentRow = 0;
        int currentColumn = 0;

        int startRowY = getPaddingTop();
        int underHeight = getPaddingBottom();
        int rowTotalHeight = startRowY + underHeight;
        for (currentRow = 0; currentRow < rowCount; currentRow++) {
            for (currentColumn = 0; currentColumn < numColumns && numColumns * currentRow + currentColumn < childCount; currentColumn++) {
                View child = getChildAt(numColumns * currentRow + currentColumn);
                if (child.isShown()) {
                    // The first measure uses the grid's own height spec to learn the child's
                    // natural height. The second measure fixes both dimensions so every child in
                    // the row matches.
                    child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
                    if (currentHeight == 0) {
                        currentHeight = child.getMeasuredHeight();// 中途变为自适应模式,以第一个布局高度为准
                        rowTotalHeight += currentHeight;
                    }
                    child.measure(itemWidthSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
                }
            }
            // Resetting to 0 makes the next row take its own height. In exact mode, all rows keep
            // the computed share.
            if (MeasureSpec.EXACTLY != measureHeight) {
                currentHeight = 0;
            }
            rowTotalHeight += verticalSpacing;
        }
        // Removes the spacing added after the last row, so n rows contribute n - 1 gaps.
        rowTotalHeight -= verticalSpacing;
        // In exact mode the given height is used as is. Otherwise the height is the paddings plus
        // the row heights plus the gaps, even under an AT_MOST bound.
        int specSize = MeasureSpec.EXACTLY == measureHeight ? height : rowTotalHeight;
        this.setMeasuredDimension(width, specSize);
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Ignores zero, negative and unchanged values, so layout is requested only on a real change.
     */
    public void setMaxRow(int maxRow) {
        if (maxRow > 0 && this.maxRow != maxRow) {
            this.maxRow = maxRow;
            this.requestLayout();
        }
    }

    /**
     * Requests layout so that onMeasure reruns adjustGridCount with the new column count.
     */
    public void setNumColumns(int numColomns) {
        this.numColumns = numColomns;
        this.requestLayout();
    }
}

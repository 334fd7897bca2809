/*
 * Arranges children row by row in a fixed number of columns, with optional spacing and divider
 * strips in the gaps. onMeasure first recomputes the row count, which may widen the column count,
 * then sizes every child to an equal column width and a per-row height and totals the grid height.
 * onLayout then positions the children and records each row's bottom in rowBottoms, which onDraw
 * reads to place horizontal dividers, so each pass depends on the one before it.
 */
package com.dalbera.plugin.virtual_space.ui.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.plugin.virtual_space.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout extends LinearLayout {
    private static final int DEFAULT_NUM_COLUMNS = 3;
    private static final int DEFAULT_HORIZONTAL_SPACING = 0;
    private static final int DEFAULT_VERTICAL_SPACING = 0;
    // 列数
    public int numColumns;
    /**
     * Upper bound on rows; children beyond maxRow * numColumns are never measured or laid out.
     */
    public int maxRow;
    // 水平间距
    public int horizontalSpacing;
    // 垂直间距
    public int verticalSpacing;
    // 分隔线
    public Drawable divider;
    // 行数
    public int rowCount;
    // 每行的底部位置
    public List<Integer> rowBottoms;


    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomGridLayout);
        numColumns = a.getInt(R.styleable.CustomGridLayout_CustomGridLayout_numColumns, DEFAULT_NUM_COLUMNS);
        horizontalSpacing = a.getDimensionPixelOffset(R.styleable.CustomGridLayout_CustomGridLayout_horizontalSpacing, DEFAULT_HORIZONTAL_SPACING);
        verticalSpacing = a.getDimensionPixelOffset(R.styleable.CustomGridLayout_CustomGridLayout_verticalSpacing, DEFAULT_VERTICAL_SPACING);
        divider = a.getDrawable(R.styleable.CustomGridLayout_CustomGridLayout_divider);
        a.recycle();

        rowCount = 0;
        maxRow = Integer.MAX_VALUE;
        // Filled by onLayout and indexed by row in drawDividers.
        rowBottoms = new ArrayList<>();

        // 设置允许绘制
        setWillNotDraw(false);
    }


    /**
     * Ceiling division: 7 children in 3 columns gives 3 rows; the result is capped at maxRow and
     * raised to at least 1.
     */
    private void updateGridCounts() {
        int count = getChildCount();
        rowCount = count / numColumns;
        if (count % numColumns != 0) {
            rowCount++;
        }
        if (rowCount > maxRow) {
            rowCount = maxRow;
        }
        // 防止行数为0
        if (rowCount == 0) {
            rowCount = 1;
        }
        // 只有一行时，列数扩展为子View数量
        if (rowCount == 1 && getChildCount() > numColumns) {
            // With 5 children, 3 columns and maxRow 1, numColumns becomes 5 so all children share
            // one row; the new value stays until setNumColumns is called.
            numColumns = getChildCount();
        }
        // 防止numColumns为0
        if (numColumns == 0) {
            numColumns = 1;
        }
    }

    public void drawDividers(Canvas canvas) {
        canvas.save();
        if (divider != null) {
            // 绘制引线
            int width = getWidth();
            final int childCount = getChildCount();
            // 每个item宽（去除horizontalSpacing）
            final int childWidth = (width - horizontalSpacing * (numColumns - 1)) / numColumns;
            int left = childWidth;

            for (int i = 0; i < rowCount; i++) {
                left = childWidth;

                int j = 0;
                // One vertical strip per child in the row, just right of that child's column; a
                // short last row stops early.
                while (j < numColumns && (i * numColumns + j) < childCount) {
                    // 绘制
                    divider.setBounds(left, 0, left + horizontalSpacing, getHeight());
                    divider.draw(canvas);
                    j++;
                    // 更新left
                    left += horizontalSpacing + childWidth;
                }
                // Relies on onLayout having filled rowBottoms for the current rowCount.
                int top = rowBottoms.get(i);
                int bottom = top + verticalSpacing;
                //绘制水平方向的引线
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
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int childCount = getChildCount();
        // 每个item宽
        final int childWidth = (width - horizontalSpacing * (numColumns - 1)) / numColumns;

        // 定义内部填充
        int left = getPaddingLeft();
        int top = getPaddingTop();

        rowBottoms.clear();
        int rowBottomTmp = 0;
        for (int i = 0; i < rowCount; i++) {
            left = getPaddingLeft();
            // 每行的高度
            int maxChildHeight = 0;

            // Row i holds the children from i * numColumns onward; width 300, spacing 10 and 3
            // columns place them 93 wide at x = 0, 103 and 206 past the left padding.
            for (int j = 0; j < numColumns && (i * numColumns + j) < childCount; j++) {
                View childView = getChildAt(i * numColumns + j);
                int ccr = left + childWidth;
                // The first child's measured height sets the row bottom; onMeasure has already
                // forced every child in the row to that height.
                if (0 == maxChildHeight) {
                    maxChildHeight = childView.getMeasuredHeight();
                    rowBottomTmp = top + maxChildHeight;
                }
                childView.layout(left, top, ccr, rowBottomTmp);

                left = ccr + horizontalSpacing;
            }
            rowBottoms.add(rowBottomTmp);
            // The next row starts verticalSpacing below this row's bottom.
            top = rowBottomTmp + verticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算GridLayout的宽度和高度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int childCount = getChildCount();

        // 计算行数
        updateGridCounts();

        int maxHeight = 0;
        // rowCount and numColumns were just refreshed by updateGridCounts, and onLayout and
        // drawDividers reuse them.
        final int childWidth = (width - getPaddingLeft() - getPaddingRight() - horizontalSpacing * (numColumns - 1)) / numColumns;
        // With an exact height, rows share it evenly after the gaps: height 200, spacing 10 and 2
        // rows give 95 each; otherwise 0 means each row takes its first child's height.
        final int childHeight = MeasureSpec.EXACTLY == heightMode ? (height - verticalSpacing * (rowCount - 1)) / rowCount : 0;
        int childOfRowMaxHeight = childHeight;
        maxHeight = getPaddingTop() + getPaddingBottom();
        // 实际测量每个子View的宽高
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < numColumns && (i * numColumns + j) < childCount; j++) {
                View childView = getChildAt(i * numColumns + j);
                // First pass under the parent's height spec, needed to learn the first child's
                // natural height when no row height is known yet.
                childView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec);

                if (0 == childOfRowMaxHeight) {
                    childOfRowMaxHeight = childView.getMeasuredHeight();
                    maxHeight += childOfRowMaxHeight;
                }
                // Second pass forces every child in the row to the row height, so the cells line
                // up.
                childView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childOfRowMaxHeight, MeasureSpec.EXACTLY));
            }

            // In non-exact mode the height resets, so the next row measures its own first child.
            childOfRowMaxHeight = MeasureSpec.EXACTLY == heightMode ? childOfRowMaxHeight : 0;
            maxHeight += verticalSpacing;

        }

        // Removes the spacing added after the last row: rows of 50 and 60 with spacing 8 give 50 +
        // 8 + 60 + 8 - 8 = 118 plus padding.
        maxHeight -= verticalSpacing;

        setMeasuredDimension(width, MeasureSpec.EXACTLY == heightMode ? height : maxHeight);


    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        // No invalidate here, so the new divider shows on the next draw; LinearLayout's own
        // divider is not set.
        this.divider = divider;
    }


    public void setMaxRow(int maxRow) {
        // Ignores zero, negative and unchanged values.
        if (maxRow > 0 && this.maxRow != maxRow) {
            this.maxRow = maxRow;
            requestLayout();
        }
    }

    public void setNumColumns(int numColumns) {
        // Must be positive, since the row count and the widths divide by it.
        this.numColumns = numColumns;
        requestLayout();
    }


}

/*
 * Arranges children in a grid of numColumns columns, filled row by row in child order, and can
 * draw a divider drawable between cells and between rows. onMeasure first recomputes rowCount (and
 * may widen numColumns) through updateGridDimensions. It then measures every non-gone child to a
 * shared per-row height and derives horizontalSpacing from the width a row leaves over. onLayout
 * reads rowCount, numColumns and horizontalSpacing to place children and records each row's bottom
 * in rowBottoms. onDraw reads rowBottoms to place the horizontal dividers, so drawing relies on a
 * layout pass having run after the last measure.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

public class CustomWeightLayout extends FrameLayout {

    private static final String TAG = CustomWeightLayout.class.getSimpleName();

    private static final int DEFAULT_NUM_COLUMNS = 3;
    private static final int DEFAULT_VERTICAL_SPACING = 0;

    /**
     * Not read from attributes: recomputed near the end of onMeasure whenever numColumns is at
     * least 2, so a value assigned directly is overwritten by the next measure.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    public int numColumns;
    public Drawable divider;
    /**
     * Derived in updateGridDimensions from the child count, which includes GONE children; after a
     * measure it is at least 1 and at most maxRow.
     */
    public int rowCount;

    /**
     * Integer.MAX_VALUE means no row cap until setMaxRow receives a positive count.
     */
    public int maxRow;

    /**
     * One entry per row index, refilled on each onLayout; drawDividers reads entries
     * 0..rowCount-1, so it needs a layout done with the current rowCount.
     */
    public List<Integer> rowBottoms;

    public boolean isRtl;

    public CustomWeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomWeightLayout);
        numColumns = ta.getInt(R.styleable.CustomWeightLayout_CustomWeightLayout_numColumns, DEFAULT_NUM_COLUMNS);
        verticalSpacing = ta.getDimensionPixelOffset(R.styleable.CustomWeightLayout_CustomWeightLayout_verticalSpacing,
                DEFAULT_VERTICAL_SPACING);
        divider = ta.getDrawable(R.styleable.CustomWeightLayout_CustomWeightLayout_divider);

        ta.recycle();

        rowCount = 0;
        maxRow = Integer.MAX_VALUE;
        rowBottoms = new ArrayList<>();

        // FrameLayout skips onDraw by default; clearing this flag lets the dividers be painted.
        setWillNotDraw(false);

        // Direction comes from the application-wide setting, read once at construction rather than
        // from this view's layout direction.
        isRtl = LibApplication.instance.isRtl();
    }

    /**
     * Ceiling division of the child count by numColumns, clamped to maxRow and to at least 1; for
     * example 7 children in 3 columns give 2 remainder 1, so 3 rows, or 2 rows when maxRow is 2.
     * If one row remains while children outnumber columns, numColumns grows to the child count so
     * they all share that row.
     */
    private void updateGridDimensions() {
        final int childCount = getChildCount();
        rowCount = childCount / numColumns;
        if (childCount % numColumns != 0) {
            rowCount += 1;
        }
        if (rowCount > maxRow) {
            rowCount = maxRow;
        }
        if (rowCount == 0) {
            rowCount = 1;
        }
        if (rowCount == 1 && getChildCount() > numColumns) {
            numColumns = getChildCount();
        }
        if (numColumns == 0) {
            numColumns = 1;
        }
    }

    public void drawDividers(Canvas canvas) {
        canvas.save();
        int childCount = getChildCount();
        Drawable divider = this.divider;
        if (divider != null) {
            // Cell width is the view width minus the gaps between columns, split evenly and
            // ignoring padding; width 320, 3 columns and spacing 10 give (320 - 20) / 3 = 100, so
            // the first vertical divider spans x 100..110.
            int width = getWidth() - horizontalSpacing * (numColumns - 1);
            int itemWidth = width / numColumns;
            int cellStart = itemWidth;
            int cellEnd = cellStart + horizontalSpacing;
            // The outer index counts rows; after every child in a row a vertical divider fills the
            // spacing to its right, across the full view height.
            for (int col = 0; col < rowCount; col++) {
                for (int cell = 0; cell < numColumns; ++cell) {
                    int index = col * numColumns + cell;
                    if (index >= childCount) {
                        break;
                    }
                    divider.setBounds(cellStart, 0, cellEnd, getHeight());
                    divider.draw(canvas);
                    cellStart += itemWidth + horizontalSpacing;
                    cellEnd = cellStart + horizontalSpacing;
                }
                // Reset to the first gap so the next row's vertical dividers start at the left
                // again.
                cellStart = itemWidth;
                cellEnd = cellStart + horizontalSpacing;
                // A horizontal divider fills the verticalSpacing band under each row's recorded
                // bottom, except under the last row.
                int top = rowBottoms.get(col);
                int topOffset = top + verticalSpacing;
                if (col < rowCount - 1) {
                    divider.setBounds(0, top, getWidth(), topOffset);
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

    /**
     * Children go left to right, or right to left when isRtl, and a new row starts after every
     * numColumns visible children. GONE children are skipped and take no cell, so later children
     * move forward into their place. Every child in a row is laid out at the height of the row's
     * first visible child.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingStart = getPaddingStart();
        int paddingEnd = getPaddingEnd();
        // In RTL the first child of a row ends at width minus paddingStart, and each following
        // child sits its own width plus horizontalSpacing further left.
        int availableSpace = getWidth() - paddingStart;

        final int childCount = getChildCount();

        int childLeft = getPaddingStart();
        int childTop = getPaddingTop();

        // number of visible children laid out so far
        int columnWidth = 0;
        int rowHeight = 0;
        int childWidth;
        int childHeight = 0;

        int index = 0;
        rowBottoms.clear();

        for (int row = 0; row < rowCount; ++row) {
            for (int col = 0; col < numColumns; ++col) {
                index = row * numColumns + col;
                if (index >= childCount) {
                    break;
                }
                View child = getChildAt(index);
                childWidth = child.getMeasuredWidth();
                if (child.getVisibility() != View.GONE) {
                    // A multiple of numColumns visible children marks a row start: x returns to
                    // the start edge and the row height is cleared.
                    if (columnWidth % numColumns == 0) {
                        if (isRtl) {
                            childLeft = availableSpace - childWidth;
                        } else {
                            childLeft = paddingStart;
                        }
                        rowHeight = 0;
                    }

                    columnWidth += 1;
                    int childRight = childLeft + childWidth;
                    if (rowHeight == 0) {
                        rowHeight = child.getMeasuredHeight();
                        childHeight = childTop + rowHeight;
                    } else {
                        childHeight = childTop + rowHeight;
                    }
                    child.layout(childLeft, childTop, childRight, childHeight);
                    // After the last cell of a row, the next row's top moves below it by
                    // verticalSpacing.
                    if (columnWidth % numColumns == 0) {
                        childTop = childHeight + verticalSpacing;
                    }
                    if (isRtl) {
                        childLeft = childLeft - horizontalSpacing - childWidth;
                    } else {
                        childLeft = childRight + horizontalSpacing;
                    }
                }
            }
            // Stores the bottom of the last child laid out so far; a row with no visible child
            // repeats the previous value, or 0 for the first row.
            rowBottoms.add(row, childHeight);
        }
    }


    /**
     * Width is always the spec size. With an EXACTLY height, rows split it evenly after the gaps:
     * 300 tall, 3 rows and spacing 15 give (300 - 30) / 3 = 90 per row. Otherwise each row takes
     * its first visible child's measured height, and the total adds padding and the gaps between
     * rows.
     */
    @Override
    public void onMeasure(int w, int h) {
        final int maxWidth = MeasureSpec.getSize(w);
        final int maxHeight = MeasureSpec.getSize(h);
        final int heightMode = MeasureSpec.getMode(h);
        View child;

        final int childCount = getChildCount();
        updateGridDimensions();

        int columnWidth = 0;
        int rowHeight = 0;

        int childWidth;
        int maxChildWidth = 0;

        int index = 0;

        if (MeasureSpec.EXACTLY == heightMode) {
            rowHeight = (maxHeight - verticalSpacing * (rowCount - 1)) / rowCount;
        }

        int totalHeightSpec = getPaddingTop() + getPaddingBottom();
        for (int row = 0; row < rowCount; ++row) {
            for (int col = 0; col < numColumns; ++col) {
                index = row * numColumns + col;
                if (index >= childCount) {
                    break;
                }
                child = getChildAt(index);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // measureChild applies padding and layout params.
                measureChild(child, w, h);
                if (rowHeight == 0) {
                    rowHeight = child.getMeasuredHeight();
                    totalHeightSpec += rowHeight;
                }
                measureChild(child, w, MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            }
            // Cleared per row only when the height is not exact, so the next row's first child
            // sets that row's height; exact mode keeps the shared value.
            if (MeasureSpec.EXACTLY != heightMode) {
                rowHeight = 0;
            }
            totalHeightSpec += verticalSpacing;
        }

        // Drops the gap added after the last row, so n rows contribute n - 1 gaps.
        totalHeightSpec -= verticalSpacing;
        if (MeasureSpec.EXACTLY != heightMode) {
            setMeasuredDimension(maxWidth, totalHeightSpec);
        } else {
            setMeasuredDimension(maxWidth, maxHeight);
        }

        // With one column there is no gap between columns, so horizontalSpacing keeps its previous
        // value.
        if (numColumns < 2) {
            return;
        }

        // spread the remaining width of a full row evenly between its columns
        columnWidth = 0;
        maxChildWidth = 0;
        boolean spacingSet = false;
        for (int row = 0; row < rowCount; ++row) {
            for (int col = 0; col < numColumns; ++col) {
                index = row * numColumns + col;
                if (index >= childCount) {
                    break;
                }
                child = getChildAt(index);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                childWidth = child.getMeasuredWidth();

                // A full row is only noticed when the next visible child arrives. Its leftover
                // width is shared by numColumns - 1 gaps: width 360, no padding and three 100-wide
                // children give (360 - 300) / 2 = 30. A later full row overwrites this value.
                if (columnWidth == numColumns) {
                    horizontalSpacing = (maxWidth - getPaddingStart() - getPaddingEnd() - maxChildWidth) / (numColumns - 1);
                    spacingSet = true;
                    columnWidth = 0;
                    maxChildWidth = 0;
                }
                maxChildWidth += childWidth;
                columnWidth += 1;
            }
        }
        // Used only when no full row was followed by another child, for example a single row; a
        // partial row's smaller width sum then gives a wider gap.
        if (!spacingSet && maxChildWidth != 0) {
            horizontalSpacing = (maxWidth - getPaddingStart() - getPaddingEnd() - maxChildWidth) / (numColumns - 1);
        }
    }


    /**
     * Does not invalidate, so the new drawable appears on the next draw.
     */
    public void setDividerDrawable(Drawable drawable) {
        divider = drawable;
    }

    /**
     * Non-positive counts are ignored; a change requests layout so updateGridDimensions applies
     * the new cap on the next measure.
     */
    public void setMaxRow(int count) {
        if (count > 0) {
            if (maxRow != count) {
                maxRow = count;
                requestLayout();
            }
        }
    }

    /**
     * The value is stored unchecked and becomes the divisor in updateGridDimensions on the next
     * measure.
     */
    public void setNumColumns(int value){
        numColumns = value;
        requestLayout();
    }

}

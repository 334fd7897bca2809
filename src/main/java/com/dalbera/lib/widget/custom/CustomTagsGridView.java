/*
 * An abstract LinearLayout that flows children into wrapping rows, like tags. onMeasure walks the
 * children and stops once maxLines is reached. Through the addToRow, startNewRow and
 * layoutWithWrap helpers it tracks the running row width in currentRowWidth and the accumulated
 * height in totalHeight, and it counts wraps in currentLines. onLayout then places the children
 * with the same wrap test against getRealWidth, mirrors x in RTL, and reports the line count to
 * tagsGridListener. verticalSpacing serves as the gap between items in a row, and
 * horizontalSpacing as the gap between rows and above the first row. currentPosition tracks which
 * child carries the selected state.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

public abstract class CustomTagsGridView<T> extends LinearLayout {

    private static final String TAG = CustomTagsGridView.class.getSimpleName();

    public int horizontalSpacing = 0, verticalSpacing = 0;

    public int contentHeight = 0;

    /**
     * Index of the selected child. setSelection moves the selected state from the old index to the
     * new one.
     */
    public int currentPosition = 0;

    public boolean hasTopPadding = true, hasLeftPadding = true;

    /**
     * leftPadding is the x where each row starts. currentRowWidth and totalHeight are scratch
     * state rebuilt on each onMeasure.
     */
    public int currentRowWidth = 0, totalHeight = 0, maxLines = Integer.MAX_VALUE, currentLines = 0, leftPadding = 0;

    public OnItemClickListener onItemClickListener = null;

    public OnCustomTagsGridViewListener tagsGridListener = null;

    public boolean isRtl;

    public CustomTagsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTagsGridView);
        horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.CustomTagsGridView_CustomTagsGridView_horizontalSpacing, 0);
        hasLeftPadding = typedArray.getBoolean(R.styleable.CustomTagsGridView_CustomTagsGridView_hasLeftPadding, true);
        verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.CustomTagsGridView_CustomTagsGridView_verticalSpacing, 0);
        typedArray.recycle();

        // Rows start indented by one item gap, unless hasLeftPadding is false; onFinishInflate
        // settles the final value.
        leftPadding = verticalSpacing;

        isRtl = LibApplication.instance.isRtl();
    }

    /**
     * Keeps the item on the current row and advances the row width by the item plus its trailing
     * gap.
     */
    public void addToRow(View view, int index, int widthSize, int widthMeasureSpec, int heightMeasureSpec) {
        currentRowWidth += view.getMeasuredWidth() + verticalSpacing;
    }

    /**
     * Starts a new row for an item that did not fit. It adds the row gap and this item's height to
     * totalHeight, then resets the row to leftPadding. If the item alone is still too wide, it is
     * remeasured to the space left. Example: widthSize 300, leftPadding 10, gap 8 and an item 320
     * wide give a remeasured width of 300 - 10 - 8 = 282.
     */
    public void layoutWithWrap(View view, int index, int widthSize, int widthMeasureSpec, int heightMeasureSpec) {
        if (index > 0) {
            totalHeight += horizontalSpacing + view.getMeasuredHeight();
        }
        currentRowWidth = leftPadding;
        if (currentRowWidth + view.getMeasuredWidth() + verticalSpacing > widthSize) {
            remeasureWidth(view, widthSize - currentRowWidth - verticalSpacing, widthMeasureSpec, heightMeasureSpec);
            currentRowWidth += view.getMeasuredWidth() + verticalSpacing;
        } else {
            currentRowWidth += view.getMeasuredWidth() + verticalSpacing;
        }
    }

    /**
     * onMeasure calls this when currentRowWidth equals exactly one gap. The item is remeasured to
     * widthSize minus that width minus another gap, and the row restarts from leftPadding with
     * this item on it.
     */
    public void startNewRow(View view, int index, int widthSize, int widthMeasureSpec, int heightMeasureSpec) {
        remeasureWidth(view, widthSize - currentRowWidth - verticalSpacing, widthMeasureSpec, heightMeasureSpec);
        currentRowWidth = leftPadding + view.getMeasuredWidth() + verticalSpacing;
        if (index > 0) {
            totalHeight += horizontalSpacing + view.getMeasuredHeight();
        }
    }

    /**
     * Keeps the height from the previous measure and forces only the width, with both specs exact.
     */
    public void remeasureWidth(View view, int newWidth, int widthMeasureSpec, int heightMeasureSpec) {
        view.measure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getCurrentLines() {
        return currentLines;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    /**
     * Right boundary used for placement in onLayout.
     */
    public int getRealWidth() {
        return getWidth() - getPaddingEnd();
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs after XML inflation. The row offset becomes verticalSpacing or 0, plus the start
        // padding; setLeftPadding later replaces that whole sum.
        if (!hasLeftPadding) {
            leftPadding = 0;
        }
        leftPadding += getPaddingStart();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first row sits below the top padding, plus one row gap when hasTopPadding is set.
        int currentX = leftPadding, currentY = (hasTopPadding ? horizontalSpacing : 0) + getPaddingTop();

        // Holds the full view width, which is used to mirror x positions in RTL.
        int paddingEnd = getWidth();

        int currentWidth = 0, currentHeight = 0;

        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            currentWidth = view.getMeasuredWidth();
            currentHeight = view.getMeasuredHeight();
            // Same wrap test as onMeasure, but checked against getRealWidth and with no maxLines
            // check.
            if (currentX + currentWidth + verticalSpacing > getRealWidth()) {
                currentX = leftPadding;
                // The row advance uses the height of the item that wraps. contentHeight is updated
                // only when a row wraps.
                currentY = currentY + currentHeight + horizontalSpacing;
                contentHeight = currentY + view.getMeasuredHeight() + horizontalSpacing;
            }
            int right = currentX + currentWidth;
            int bottom = currentY + currentHeight;

            if (isRtl) {
                // Mirrors within the full width: x 10 with an item 100 wide in a 400-wide view
                // becomes 400 - 10 - 100 = 290. right was computed before mirroring, so the next
                // item still advances in LTR terms.
                currentX = paddingEnd - currentX - currentWidth;
            }

            view.layout(currentX, currentY, currentX + currentWidth, bottom);
            currentX = right + verticalSpacing;
        }

        if (tagsGridListener != null) {
            // currentLines is the wrap count from the last onMeasure.
            tagsGridListener.onLinesLaidOut(currentLines, maxLines);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        // The state is reset on every pass because the helpers only add to it.
        currentRowWidth = leftPadding;
        totalHeight = hasTopPadding ? horizontalSpacing : 0;
        totalHeight += (getPaddingTop() + getPaddingBottom());
        currentLines = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            if (i == 0) {
                // Only the first child's height seeds the first row; each later wrap adds the
                // height of the item that wraps.
                totalHeight += view.getMeasuredHeight();
            }

            // The row so far, plus this item and its trailing gap, must fit inside the width less
            // the end padding.
            if (currentRowWidth + view.getMeasuredWidth() + verticalSpacing > widthSpecSize - getPaddingEnd()) {
                currentLines++;
                // currentLines counts wraps, not rows. When it reaches maxLines, measuring stops,
                // and one more is added if children remain. Example: with maxLines 2, a second
                // wrap at child 5 of 8 gives 2 + 1 = 3.
                if (currentLines >= maxLines) {
                    currentLines += i != getChildCount() - 1 ? 1 : 0;
                    break;
                }
                if (currentRowWidth == verticalSpacing) {
                    startNewRow(view, i, widthSpecSize, widthMeasureSpec, heightMeasureSpec);
                } else {
                    layoutWithWrap(view, i, widthSpecSize, widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                addToRow(view, i, widthSpecSize, widthMeasureSpec, heightMeasureSpec);
            }
        }
        // Uses the accumulated height whatever the height spec mode is.
        setMeasuredDimension(widthSpecSize, totalHeight);
    }

    /**
     * Takes effect on the next measure and layout; no layout is requested here.
     */
    public void setHasTopPadding(boolean hasTopPadding) {
        this.hasTopPadding = hasTopPadding;
    }

    public void setHomeTabSelect(boolean selected) {
        // The bounds check skips a position that is negative or beyond the current children.
        if (currentPosition >= 0 && currentPosition < getChildCount()) {
            getChildAt(currentPosition).setSelected(selected);
        }
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    /**
     * Requests layout so the line limit is applied on the next measure.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setOnCustomTagsGridViewListener(OnCustomTagsGridViewListener listener) {
        this.tagsGridListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setSelection(int position) {
        // Unselects the previous child before the index changes, then marks the new one.
        setHomeTabSelect(false);
        currentPosition = position;
        setHomeTabSelect(true);
    }

    public interface OnItemClickListener<T> {
        public void onItemClick(int position, T data) throws NoSuchMethodException;
    }

    public interface OnCustomTagsGridViewListener {
        /**
         * Called at the end of each onLayout with the wrap count from measuring and the configured
         * limit.
         */
        void onLinesLaidOut(int currentLines, int maxLines);
    }

}

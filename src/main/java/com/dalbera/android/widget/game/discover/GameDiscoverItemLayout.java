/*
 * Lays out its children as a horizontal strip of columns two rows high, filling each column top
 * then bottom before moving right. onMeasure sets the shared itemWidth from the screen width and
 * the row height from the parent or a dp188 fallback. onLayout reads itemWidth back, so it relies
 * on the measure pass having run first, which the view system ensures.
 */
package com.dalbera.android.widget.game.discover;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;

import app.util.DisplayHelper;
import app.util.Dimens;

public class GameDiscoverItemLayout extends LinearLayout {

    private static final String TAG = GameDiscoverItemLayout.class.getSimpleName();

    public int itemWidth;
    private int columnCount;
    private static final int DEFAULT_COLUMN_COUNT = 3;

    private boolean enabled = LibApplication.instance.isRtl();

    public GameDiscoverItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameDiscoverItemLayout);
        // Index 0 is the first attribute in the GameDiscoverItemLayout styleable; when the
        // attribute is missing the count is 3.
        columnCount = typedArray.getInteger(0, DEFAULT_COLUMN_COUNT);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // columnCount is reset here because the styled attribute may hold 0.
        if (columnCount == 0) {
            columnCount = DEFAULT_COLUMN_COUNT;
        }

        // Each row gets half the laid-out height, matching the height / 2 given to each child in
        // onMeasure.
        int height = getHeight() / 2;

        int count = getChildCount();
        if (count == 0) {
            return;
        }

        int start = getPaddingStart();

        // Children are laid out column by column, two rows per column.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // i / 2 picks the column and i % 2 the row, so for i = 3 the child sits one itemWidth
            // right of the start padding, in the lower row.
            int left = start + i / 2 * itemWidth;
            int top = (i % 2) * height;
            child.layout(left, top, left + itemWidth, top + height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (columnCount == 0) {
            columnCount = DEFAULT_COLUMN_COUNT;
        }

        // Each cell is the screen width minus the start padding and a dp41 inset, not a share of
        // this view's own width.
        itemWidth = DisplayHelper.getInstance().getScreenWidth() - getPaddingStart() - Dimens.dp41;
        int width = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);

        int height = 0;
        // Only an exact height from the parent is taken; AT_MOST and UNSPECIFIED fall through to
        // dp188.
        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec)) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        if (height <= 0) {
            height = Dimens.dp188;
        }
        int childHeight = MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.EXACTLY);

        int count = getChildCount();
        // This is ceil(count / 2), the number of columns used by onLayout with two rows per column.
        // For example, 7 children gives 4, and 0 children gives 0.
        int rows = (count + 1) / 2;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, width, childHeight);
        }

        setMeasuredDimension(getPaddingStart() + getPaddingEnd() + rows * itemWidth, height);
    }
}

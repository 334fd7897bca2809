/*
 * Stacks its children vertically at full width with a gap of dividerHeight between neighbours, and
 * draws the divider drawable in each gap. onMeasure adds the gaps to the height LinearLayout
 * measured, and onLayout places children with the same spacing. onDraw paints a divider at each
 * child's bottom edge, inset by padding and the extra margins.
 */
package com.dalbera.android.widget.game.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.android.R;

public class GameHomeItemLayout extends LinearLayout {

    public int leftMargin = 0;
    public int rightMargin = 0;
    public int dividerHeight = 0;
    public Drawable divider = null;

    public GameHomeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGridLayout);
        // Attributes are read by index from CustomGridLayout: 5 is the divider height (1 px if
        // missing), 0 the drawable, and 3 and 4 the side margins.
        dividerHeight = typedArray.getDimensionPixelOffset(5, 1);
        divider = typedArray.getDrawable(0);

        leftMargin = typedArray.getDimensionPixelOffset(3, 0);
        rightMargin = typedArray.getDimensionPixelOffset(4, 0);
        typedArray.recycle();

        // Without this call a ViewGroup skips onDraw and no dividers appear.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        if (divider != null) {
            int count = getChildCount();
            // The loop stops one short, so no divider follows the last child.
            for (int i = 0; i < count - 1; i++) {
                View child = getChildAt(i);

                int l = getPaddingStart() + leftMargin;
                int t = child.getBottom();
                int r = getWidth() - getPaddingEnd() - rightMargin;
                int b = t + dividerHeight;

                divider.setBounds(l, t, r, b);
                divider.draw(canvas);
            }
        }

        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;

        int width = getWidth();
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            // Children start at x 0 and take the full width, ignoring padding.
            child.layout(0, top, width, top + height);
            top = top + height + dividerHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, 3 children with dividerHeight 2 add 4 px; with no children the term is
        // negative and subtracts one dividerHeight.
        int height = getMeasuredHeight() + (getChildCount() - 1) * dividerHeight;
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}

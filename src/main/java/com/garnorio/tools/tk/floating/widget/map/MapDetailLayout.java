/*
 * Frame layout that first measures itself as usual, then measures its third child again with the
 * parent's specs. Its own measured size is left as the first pass set it.
 */
package com.garnorio.tools.tk.floating.widget.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapDetailLayout extends FrameLayout {
    public MapDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs at least three children, since the heights of children 0 and 2 are read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthUsed = getPaddingTop();
        int heightUsed = getPaddingBottom();
        int heightUsed0 = getChildAt(0).getMeasuredHeight();
        int heightUsed2 = getChildAt(2).getMeasuredHeight();

        // Measures child 2 against the parent's specs minus padding; setMeasuredDimension is not
        // called again, so this layout's size is unchanged.
        measureChild(getChildAt(2), widthMeasureSpec, heightMeasureSpec);
    }
}

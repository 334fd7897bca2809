/*
 * A LinearLayout whose measured width is always pinned to the size in the parent's width spec,
 * regardless of that spec's mode.
 */
package com.dalbera.lib.widget.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeaderLayout extends LinearLayout {

    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //宽度固定为EXACTLY
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST or UNSPECIFIED spec keeps its size but is measured as exact, so the layout
        // never narrows to fit its children.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

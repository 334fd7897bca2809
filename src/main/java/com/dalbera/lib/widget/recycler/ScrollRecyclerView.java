/*
 * Measures with an almost unlimited height limit, so when nested in a ScrollView the layout
 * manager can size the list to its content instead of a bounded viewport.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 能够适应ScrollView嵌套的RecyclerView
 *
 */

public class ScrollRecyclerView extends CustomRecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, and AT_MOST lets the content
        // choose any height up to it.
        int newHeightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, newHeightSpec);
    }

}

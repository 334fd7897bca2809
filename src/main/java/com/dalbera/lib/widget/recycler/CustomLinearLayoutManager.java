/*
 * A LinearLayoutManager that prints and swallows any exception thrown while laying out children.
 * Its smooth scroll caps the distance used to time the scroll. The scroll direction comes from the
 * manager's own computeScrollVectorForPosition.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Kept so that smoothScrollToPosition can create a LinearSmoothScroller.
     */
    private Context context;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public CustomLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        RecyclerView.SmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(context) {
                    @Override
                    public int calculateTimeForScrolling(int dx) {
                        // Example: a 5000 px scroll is timed as if it were 3000 px, so every
                        // longer scroll takes the same time as a 3000 px one.
                        if (dx > 3000){
                            dx = 3000;
                        }
                        return super.calculateTimeForScrolling(dx);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Direction toward the target is taken from this manager, which accounts
                        // for its orientation and reverse layout.
                        return CustomLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        // The target must be set before the scroller is started.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}

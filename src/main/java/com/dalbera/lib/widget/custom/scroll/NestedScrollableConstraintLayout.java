/*
 * Extends ConstraintLayout so that a registered NestedScrollable receives every touch event after
 * the normal view hierarchy has dispatched it. Once inflation finishes, a NestedScrollHelper bound
 * to this layout searches it with findRecyclerView.
 */
package com.dalbera.lib.widget.custom.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.nestedscroll.NestedScrollHelper;
import app.ui.nestedscroll.NestedScrollable;

public class NestedScrollableConstraintLayout extends ConstraintLayout implements NestedScrollable {

    private NestedScrollable scrollListener;
    /**
     * Created only in the attribute constructor, which inflation uses; onFinishInflate depends on
     * it being set.
     */
    private NestedScrollHelper scrollHelper;

    public NestedScrollableConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public NestedScrollableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new NestedScrollHelper(context, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = super.dispatchTouchEvent(ev);
        if (scrollListener != null) {
            // The listener's result is ignored, so the returned value is always the one from the
            // hierarchy's own dispatch.
            scrollListener.dispatchTouchEvent(ev);
        }
        return ret;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        scrollHelper.findRecyclerView(this);
    }

    @Override
    public void setNestedScrollableScrollListener(NestedScrollable scrollableScrollListener) {
        scrollListener = scrollableScrollListener;
    }
}

/*
 * The FrameLayout counterpart of the constraint variant: touch events go through the normal
 * dispatch first, then are copied to the listener set through setNestedScrollableScrollListener.
 * After inflation the helper searches this layout with findRecyclerView.
 */
package com.dalbera.lib.widget.custom.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.nestedscroll.NestedScrollHelper;
import app.ui.nestedscroll.NestedScrollable;

public class NestedScrollableFrameLayout extends FrameLayout implements NestedScrollable {

    /**
     * Null until a listener is registered; passing null again stops forwarding.
     */
    private NestedScrollable scrollListener;
    private NestedScrollHelper scrollHelper;

    public NestedScrollableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NestedScrollableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new NestedScrollHelper(context, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = super.dispatchTouchEvent(ev);
        if (scrollListener != null) {
            // This runs after the children have seen the event, so the listener gets it whether or
            // not a child consumed it.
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

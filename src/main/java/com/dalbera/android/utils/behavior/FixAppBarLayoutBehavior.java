/*
 * Swaps the scroller the app bar behavior flings with for one this class holds, so a new nested
 * pre-scroll can stop a running fling before the parent behavior handles it. The swap writes a
 * field named mScroller, declared two superclass levels above the runtime class, through
 * reflection. It happens only in the two-argument constructor, the one used when the behavior is
 * inflated from layout attributes.
 */
package com.dalbera.android.utils.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    /**
     * Runs at most once. The scroller is assigned before the reflective write, so it stays
     * non-null even when the write fails.
     */
    private void initScroller(Context context) {
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            Field field = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
            // keep the behavior's own scroller if the field cannot be replaced
        }
    }

    /**
     * This path never installs a scroller, so the abort check in onNestedPreScroll is skipped.
     */
    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset is true while the scroller is still animating. Aborting then stops
        // the fling so it does not fight the new drag.
        if (scroller != null && scroller.computeScrollOffset()) {
            scroller.abortAnimation();
        }
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }
}

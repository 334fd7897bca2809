/*
 * When needStop is set, stops intercepting a drag whose vertical distance from its DOWN point
 * exceeds touchSlop + 100 px, so the touch stays with the child. Shorter moves, other actions, and
 * the case with needStop unset are all decided by SwipeRefreshLayout.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * needStop为true时，纵向移动超过阈值后不拦截触摸事件
 *
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * View-local y of the last DOWN, recorded only while needStop is true.
     */
    private float downY;
    private int touchSlop;
    private boolean needStop;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	if (needStop) {
    		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				downY = event.getY();
			}
				break;
			case MotionEvent.ACTION_MOVE: {
				float eventY = event.getY();
				float diffY = Math.abs(eventY - downY);
				int slop = 100;
				// With touchSlop 8 the cut-off is 108 px in either direction; beyond it, false is
				// returned without consulting the superclass.
				if (diffY > touchSlop + slop ) {//移动超过一定距离就不拦截
					return false;
				}
			}
				break;
			default:
				break;
			}
    	}
        return super.onInterceptTouchEvent(event);
    }

	public void setNeedStop(boolean needStop) {
		this.needStop = needStop;
	}
}

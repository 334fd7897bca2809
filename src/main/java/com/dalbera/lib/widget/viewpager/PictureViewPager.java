/*
 * A ViewPager for a picture viewer. It shields ViewPager's touch handling from
 * IllegalArgumentException. It also keeps idle and gestureLocked flags set from the state code
 * passed to updateScrollState.
 */
package com.dalbera.lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片查看器的viewpager
 */
public class PictureViewPager extends ViewPager {

    public boolean idle = false;
    public boolean gestureLocked = false;

    public PictureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateScrollState(int state) {
        // State 0 sets idle and state 8 sets gestureLocked, while any other value clears both; a
        // layout pass is then requested.
        idle = state == 0;
        gestureLocked = 8 == state;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When ViewPager throws IllegalArgumentException, the stack trace is printed and the event
        // is not intercepted.
        boolean b = false;
        try {
            b = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returns false whatever ViewPager did with the event.
        return false;
    }
}

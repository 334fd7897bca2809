/*
 * A ViewPager that can hold a width:height ratio and, in carousel mode, page itself on a timer.
 * autoScrollTask advances one page and reposts itself every autoScrollInterval ms on this view's
 * Handler. startAutoScroll and stopAutoScroll drive it. Touch handling pauses it on finger down
 * and restarts it on finger up or cancel. Detach clears the callbacks, and attach reposts the task
 * while autoScrolling is set. Exceptions thrown inside the pager's touch handling and
 * setCurrentItem are caught.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.R;

import app.ui.helper.HandlerUtils;

public class CustomViewPager extends ViewPager {

    /**
     * Static, so a change affects the next post of every instance.
     */
    public static long autoScrollInterval = 3000;
    public int ratioX = -1;
    public int ratioY = -1;
    /**
     * Read by the task and by onAttachedToWindow. It is set only by startAutoScroll and cleared by
     * stopAutoScroll or by the task itself.
     */
    private boolean autoScrolling = false;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the view.
     */
    private Handler handler = new Handler();
    public boolean carousel = false;
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The task keeps reposting itself even after auto-scroll turns off. Only
            // stopAutoScroll or a detach removes it.
            if (autoScrolling && getChildCount() > 1) {
                // getChildCount counts attached page views, not adapter items. ViewPager clamps an
                // index past the last page to the last page.
                setCurrentItem(getCurrentItem() + 1);
            } else {
                autoScrolling = false;
            }
            HandlerUtils.postDelayed(handler, this, autoScrollInterval);
        }
    };

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.attr_ratio_icon_x, R.attr.attr_ratio_icon_y});
        this.ratioX = a.getInt(0, -1);
        this.ratioY = a.getInt(1, -1);
        a.recycle();
    }

    public void startAutoScroll() {
        // stopAutoScroll runs first, so the flag and pending callbacks are reset before the new
        // post.
        stopAutoScroll();
        autoScrolling = true;
        HandlerUtils.postDelayed(handler, autoScrollTask, autoScrollInterval);
    }

    public void stopAutoScroll() {
        HandlerUtils.removeAllCallbacks(handler);
        autoScrolling = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag survives detach, because onDetachedFromWindow clears callbacks but not
        // autoScrolling.
        if (autoScrolling) {
            HandlerUtils.removeAllCallbacks(handler);
            HandlerUtils.postDelayed(handler, autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Callbacks are cleared on every detach, and the carousel timer restarts on reattach.
        HandlerUtils.removeAllCallbacks(handler);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // In carousel mode, a touch pauses the timer on down and restarts the full interval on
            // up or cancel, so the task does not advance pages during the touch.
            if (carousel) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startAutoScroll();
                        break;
                }
            }
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            // Any exception from the pager's own interception is treated as not intercepting.
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without a positive ratio, the parent measures normally. With an exact width, the height
        // becomes width * ratioY / ratioX, so 1080 at 16:9 gives 607. With only an exact height,
        // the width is derived. With neither exact, the specs pass through unchanged.
        if (ratioY <= 0 || ratioX <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * ratioY / ratioX, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(height * ratioX / ratioY, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (carousel) {
                // Asks ancestors not to intercept for the rest of this gesture, so a scrolling
                // parent cannot take the swipe away from the carousel.
                getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startAutoScroll();
                        break;
                }
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            // An exception from the pager's touch handling is reported as the event not being
            // handled.
            return false;
        }
    }

    public void setCarousel(boolean carousel) {
        // Only affects touch handling; it does not start or stop the timer.
        this.carousel = carousel;
    }

    @Override
    public void setCurrentItem(int item) {
        // Exceptions from the pager are caught. This overload prints the stack trace.
        try {
            super.setCurrentItem(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Exceptions from the pager are caught and dropped without logging.
        try {
            super.setCurrentItem(item, smoothScroll);
        } catch (Exception e) {
        }
    }
}

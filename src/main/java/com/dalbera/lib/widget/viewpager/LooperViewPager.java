/*
 * A ViewPager that advances one page every interval milliseconds while running, going backwards in
 * RTL layouts. onEnter and onExit set the running flag and post or clear autoScrollTask on the
 * handler. The task reposts itself each run, so the loop lasts until cancelScheduled empties the
 * handler. When carousel is true, touches pause the loop on ACTION_DOWN and restart it on UP or
 * CANCEL. setDuration swaps ViewPager's scroller by reflection to stretch page animations.
 */
package com.dalbera.lib.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.app.LibApplication;

import app.callback4.EnterExitListener;

import java.lang.reflect.Field;

/**
 * 支持自动轮播
 */
public class LooperViewPager extends ViewPager implements EnterExitListener {

    public int ratioX = -1;
    public int ratioY = -1;
    private boolean running = false;
    private Handler handler = new Handler();
    /**
     * Static, so a change applies to every pager's next post.
     */
    public static long interval = 3000;

    public boolean carousel = true;

    @Override
    public void onEnter() {
        // Clearing first stops a second chain of posts from starting when onEnter runs while
        // already running, which would double the advance rate.
        onExit();
        running = true;
        scheduleNext();
    }

    @Override
    public void onExit() {
        cancelScheduled();
        running = false;
    }

    public void scheduleNext() {
        if (handler != null) {
            handler.postDelayed(autoScrollTask, interval);
        }
    }

    public void cancelScheduled() {
        if (handler != null) {
            // A null token removes every callback and message on this handler, not just
            // autoScrollTask.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelScheduled();
    }

    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts even when it does not advance, so the loop survives until
            // cancelled.
            if (running && getChildCount() > 1) {
                // 从右到左布局时反向轮播
                if (LibApplication.instance.isRtl()) {
                    setCurrentItem(getCurrentItem() - 1, true);
                } else {
                    setCurrentItem(getCurrentItem() + 1, true);
                }
            }
            scheduleNext();
        }
    };

    public LooperViewPager(Context context) {
        super(context);
    }

    public LooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor slows scrolling, making each page animation four times ViewPager's
        // requested duration.
        setDuration(4);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (carousel) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onExit();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onEnter();
                        break;
                    default:
                        break;
                }
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // Exceptions from ViewPager's touch handling are swallowed and reported as not
            // intercepted.
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (carousel) {
                // While carousel is on, ancestors are asked not to intercept, so drags stay inside
                // the pager.
                getParent().requestDisallowInterceptTouchEvent(true);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onExit();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onEnter();
                        break;
                    default:
                        break;
                }
            }
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }

    }

    public void setCarousel(boolean carousel) {
        this.carousel = carousel;
    }

    public void setDuration(final int duration) {
        try {// 通过反射替换ViewPager的mScroller来放慢滚动动画
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Scroller scroller = new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int scrollDuration) {
                    // Scales every requested duration; e.g. 250 ms with duration 4 becomes 1000
                    // ms.
                    super.startScroll(startX, startY, dx, dy, scrollDuration * duration);
                }
            };
            // If either field is missing or inaccessible, the catches below leave the default
            // scroller in place.
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    public void setRatio_x(int ratio_x) {
        this.ratioX = ratio_x;
    }

    public void setRatio_y(int ratio_y) {
        this.ratioY = ratio_y;
    }
}

/*
 * Moves a ViewPager2 banner forward one page every 4000 ms with a runnable that reposts itself on
 * a Handler. Scrolling pauses while a finger is down on the nested scroll container and resumes on
 * release. attachToViewPager gives the runnable its pager and, after a 1000 ms delay, jumps to the
 * starting item and begins the cycle. stopScroll halts it until startScroll is called again.
 */
package app.misc;

import android.os.Handler;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.helper.HandlerUtils;

import app.ui.nestedscroll.NestedScrollable;
import app.ui.nestedscroll.NestedScrollListener;

public class BannerAutoScroller {

    private Handler handler = new Handler();

    private ViewPager2 viewPager;

    private boolean autoScrolling;

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Removing first keeps at most one pending copy; an exception before the repost
                // ends the cycle until startScroll runs again.
                HandlerUtils.removeCallback(handler, scrollRunnable);
                if (null == viewPager) return;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                HandlerUtils.postDelayed(handler, this, 4000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void removeScrollCallbacks() {
        if (autoScrolling) {
            HandlerUtils.removeCallback(handler, scrollRunnable);
        }
    }

    /**
     * Restarts the cycle when the view is visible with auto-scrolling on, or when it is not
     * visible; visible with auto-scrolling off leaves it stopped.
     */
    private void applyScrollState(boolean viewVisible) {
        if (viewVisible && autoScrolling) {
            startScroll();
        } else if (!viewVisible) {
            startScroll();
        }
    }

    public void stopScroll() {
        autoScrolling = false;
        HandlerUtils.removeCallback(handler, scrollRunnable);
    }

    public void attachToViewPager(final NestedScrollable nestedScrollable, final ViewPager2 viewPager, final int index) {
        this.viewPager = viewPager;
        nestedScrollable.setNestedScrollableScrollListener(new NestedScrollListener() {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    removeScrollCallbacks();
                } else if (1 == action || 3 == action) {
                    autoScrolling = true;
                    applyScrollState(true);
                }
                return false;
            }
        });
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Starts far into the item range, e.g. index 2 selects item 20000.
                viewPager.setCurrentItem(index * 10000);
                applyScrollState(true);
            }
        }, 1000);
    }

    public void startScroll() {
        autoScrolling = true;
        HandlerUtils.removeCallback(handler, scrollRunnable);
        HandlerUtils.postDelayed(handler, scrollRunnable, 4000);
    }
}

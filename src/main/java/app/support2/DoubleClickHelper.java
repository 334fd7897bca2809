/*
 * Tells a single tap from a double tap on a view by installing a touch listener that counts taps
 * in static fields shared by every bound view. On a first tap's ACTION_UP, a PendingClick is
 * posted to the view's handler with a 300 ms delay; if it runs, it performs the ordinary click and
 * clears the count. A second ACTION_UP while the count is still 1 cancels that pending click
 * through resetClick and calls the listener's onRefresh instead, as long as it comes within 300 ms
 * of the first tap's ACTION_DOWN.
 */
package app.support2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.callback2.RefreshListener;
import app.ui.helper.HandlerUtils;

public class DoubleClickHelper {

    /**
     * Coordinates of the latest ACTION_DOWN, used as the origin for the touch-slop check on
     * ACTION_MOVE.
     */
    private static float lastX;
    private static float lastY;
    /**
     * Number of ACTION_UP events in the current cycle: 0 before a tap and 1 while a single click
     * is pending. It is reset to 0 by PendingClick.run and when a double tap completes.
     */
    private static long clickCount;
    /**
     * Time of the first tap's ACTION_DOWN. A second ACTION_DOWN while the count is 1 leaves it
     * unchanged, so the 300 ms window runs from the first press to the second release.
     */
    private static long lastDownTime;
    private static final long DOUBLE_CLICK_INTERVAL = 300L;
    private static PendingClick pendingClick;

    public static class PendingClick implements Runnable {
        public View target;

        @Override
        public void run() {
            this.target.performClick();
            // Clearing the target and the count after the click lets the next ACTION_DOWN start a
            // fresh cycle.
            this.target = null;
            setClickCount(0);
        }
    }

    public static float getLastX() {
        return lastX;
    }

    public static float setLastX(float lastX) {
        DoubleClickHelper.lastX = lastX;
        return lastX;
    }

    public static float getLastY() {
        return lastY;
    }

    public static float setLastY(float lastY) {
        DoubleClickHelper.lastY = lastY;
        return lastY;
    }

    public static long getClickCount() {
        return clickCount;
    }

    public static long setClickCount(long count) {
        DoubleClickHelper.clickCount = count;
        return count;
    }

    public static long incrementClickCount() {
        // Post-increment returns the count from before adding one, so callers read getClickCount
        // for the new value.
        return clickCount++;
    }

    public static long getLastDownTime() {
        return lastDownTime;
    }

    public static long setLastDownTime(long lastDownTime) {
        DoubleClickHelper.lastDownTime = lastDownTime;
        return lastDownTime;
    }

    public static PendingClick getPendingClick() {
        return pendingClick;
    }

    public static PendingClick setPendingClick(PendingClick pendingClick) {
        DoubleClickHelper.pendingClick = pendingClick;
        return pendingClick;
    }

    public static void cancelClick(View view) {
        resetClick(view);
    }

    private static void resetClick(View view) {
        setLastDownTime(0);
        if (getPendingClick() != null) {
            getPendingClick().target = null;
        }
        // Removing the posted runnable keeps a double tap from also producing a single click.
        HandlerUtils.removeCallback(view.getHandler(), pendingClick);
        setPendingClick(null);
    }

    /**
     * The first tap posts a delayed performClick. A second tap within the same cycle resets the
     * count; callback.onRefresh fires only when no more than DOUBLE_CLICK_INTERVAL has passed since
     * lastDownTime.
     */
    public static void bindClickListener(View view, RefreshListener callback) {
        final int scaledTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    setLastX(x);
                    setLastY(y);
                    // A count of 1 means this is the second press of a pair, so the first press's
                    // time is kept. Any other count starts a new cycle stamped with the current
                    // time.
                    if (getClickCount() != 1) {
                        setClickCount(0);
                        setLastDownTime(System.currentTimeMillis());
                        return false;
                    }
                    return false;
                } else if (action == MotionEvent.ACTION_UP) {
                    // Example: a press at t=0 and its release, then a press and release at t=250.
                    // The count goes to 1 and then 2, and 250 - 0 <= 300, so the pending click is
                    // cancelled and onRefresh runs.
                    incrementClickCount();
                    if (getClickCount() > 1) {
                        setClickCount(0);
                        if (System.currentTimeMillis() - getLastDownTime() <= DOUBLE_CLICK_INTERVAL) {
                            cancelClick(v);
                            callback.onRefresh();
                        }
                    } else {
                        setPendingClick(new PendingClick());
                        getPendingClick().target = v;
                        HandlerUtils.postDelayed(v.getHandler(), getPendingClick(), DOUBLE_CLICK_INTERVAL);
                    }
                    // ACTION_UP is always consumed, so the view's own touch handling never issues
                    // the click; single clicks arrive only through PendingClick.
                    return true;
                } else if (action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // A move within the slop is consumed; once the finger goes beyond it in
                        // either axis, the event is passed on.
                        if (Math.abs(x - getLastX()) > scaledTouchSlop || Math.abs(y - getLastY()) > scaledTouchSlop) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                } else {
                    // A cancelled gesture drops any pending click and clears the stored down time.
                    cancelClick(v);
                    return false;
                }
            }
        });
    }
}

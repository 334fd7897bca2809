/*
 * Scroll listener that snaps a horizontally scrolling linear or grid list so that an item lines up
 * with the start padding after a drag or fling. onScrolled records the drag direction in
 * pendingScroll. If the drag ends straight in idle, onScrollStateChanged snaps with snapToItem,
 * while a fling is stopped as soon as it starts settling and handed to smoothSnapTo. The snapping
 * flag marks the listener's own smoothScrollBy so the settling it causes is not intercepted again,
 * and it clears on idle or on a new drag.
 */
package app.recycler.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;

public class SnapScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = "l";
    private int pendingScroll;
    /**
     * Read once when the listener is created; in right-to-left layouts the deltas are negated so
     * that positive means forward.
     */
    private boolean rtl = LibApplication.instance.isRtl();
    private boolean idle;
    private ObjectAnimator animator;
    private int scrollState;
    private boolean dragging = false;
    private int lastPosition = -1;
    private boolean snapping;


    /**
     * Casts to LinearLayoutManager, so the list must use a linear or grid manager. Returns null
     * when the first visible item is already fully visible, meaning no snap is needed; otherwise
     * it returns the first visible position and the span count, which is 1 for plain lists.
     */
    private Pair<Integer, Integer> findSnapPosition(RecyclerView.LayoutManager layoutManager) {
        final LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int position = manager.findFirstVisibleItemPosition();
        final int firstCompletelyVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
        int spanCount = 1;
        if (position == firstCompletelyVisiblePosition) {
            return null;
        }
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager g = (GridLayoutManager) layoutManager;
            spanCount = g.getSpanCount();
            g.setSmoothScrollbarEnabled(true);
        } else if (layoutManager instanceof LinearLayoutManager) {
            manager.setSmoothScrollbarEnabled(true);
        }
        return new Pair<>(position, spanCount);
    }

    /**
     * Handles the snapping when scroll state = IDLE
     */
    private void snapToItem(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        Pair<Integer, Integer> pair = this.findSnapPosition(lm);
        if (pair == null) {
            return;
        }
        int itemCount = lm.getItemCount() - 1;
        // Forward drags target the item one span past the first visible one, clamped to the last
        // index; for example, span 2 with first visible 4 targets 6. Backward drags target the
        // first visible item.
        int snapPosition = this.pendingScroll > 0
                ? Math.max(Math.min(pair.first + pair.second, itemCount), 0)
                : Math.max(pair.first, 0);
        // A target that is not laid out cancels the snap.
        View selectedView = lm.findViewByPosition(snapPosition);
        if (selectedView == null) {
            return;
        }

        Rect container = new Rect();
        Rect selected = new Rect();
        rv.getGlobalVisibleRect(container);
        selectedView.getGlobalVisibleRect(selected);

        int pending;
        if (this.pendingScroll > 0) {
            // If half or less of the item shows, scroll back to the item before it; otherwise
            // align this one.
            if (selected.width() <= selectedView.getWidth() / 2) {
                pending = selected.left - container.left - rv.getPaddingStart() - selectedView.getWidth();
            } else {
                pending = selected.left - container.left - rv.getPaddingStart();
            }
        } else {
            // For example, with item width 200 and container and padding at 0, 150 px visible
            // gives right 150, and 150 - 200 = -50 scrolls back to reveal the item. With 80 px
            // visible the result is 80, which pushes the item fully out.
            if (selected.width() <= selectedView.getWidth() / 2) {
                pending = selected.right - container.left - rv.getPaddingStart();
            } else {
                pending = selected.right - container.left - rv.getPaddingStart() - selectedView.getWidth();
            }
        }
        // Set before scrolling so that onScrolled ignores the settling this call starts.
        this.snapping = true;
        rv.smoothScrollBy(pending, 0);
    }

    /**
     * Finds which item to snap to and handles the scrolling when scroll > 0
     */
    private void smoothSnapTo(RecyclerView rv, int pending) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        Pair<Integer, Integer> pair = this.findSnapPosition(lm);
        if (pair == null) {
            return;
        }
        int itemCount = lm.getItemCount() - 1;
        int snapPosition = pending > 0
                ? Math.max(Math.min(pair.first + pair.second, itemCount), 0)
                : Math.max(pair.first, 0);
        View selectedView = lm.findViewByPosition(snapPosition);
        if (selectedView == null) {
            return;
        }
        selectedView.requestFocus();

        Rect recyclerGlobalVisibleRect = new Rect();
        final Rect selectedGlobalVisibleRect = new Rect();
        rv.getGlobalVisibleRect(recyclerGlobalVisibleRect);
        selectedView.getGlobalVisibleRect(selectedGlobalVisibleRect);

        //Calculate how much the recyclerview needs to scroll
        if (pending > 0) {
            // Forward flings align the target's leading edge with the start padding, measured from
            // the right edge in RTL.
            pending = rtl
                    ? recyclerGlobalVisibleRect.right - rv.getPaddingStart() - selectedGlobalVisibleRect.right
                    : selectedGlobalVisibleRect.left - recyclerGlobalVisibleRect.left - rv.getPaddingStart();
        } else {
            // Backward flings scroll back by the hidden part of the first visible item; for
            // example, width 200 with 150 visible gives -50.
            pending = -selectedView.getWidth() + selectedGlobalVisibleRect.width();
        }

        this.snapping = true;
        // Negated again in RTL because the distance was worked out in forward terms.
        rv.smoothScrollBy(rtl ? -pending : pending, 0);
    }

    private void animateScrollTo(final GridLayoutManager layoutManager, final int position, final int offset) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = new ObjectAnimator();
        this.animator.setIntValues(offset, 0);
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setIdle(SnapScrollListener.this, true);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setIdle(SnapScrollListener.this, true);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        this.animator.setDuration(250);

        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Object value = valueAnimator.getAnimatedValue();
                if (value == null) {
                    return;
                }
                try {
                    int offset = Integer.parseInt(value.toString());
                    layoutManager.scrollToPositionWithOffset(position, offset);
                } catch (Exception e) {
                }
            }
        });
        this.animator.start();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        scrollState = newState;
        if ( newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.snapping = false;
            // Idle without a preceding drag ends a snap or a fling snap, so nothing more happens.
            if (!this.dragging) {
                return;
            }

            this.dragging = false;
            // Stops any remaining motion, then snaps in the direction stored in pendingScroll.
            recyclerView.stopScroll();
            snapToItem(recyclerView);
        } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
            dragging = true;
            this.snapping = false;
        } else if (RecyclerView.SCROLL_STATE_SETTLING  == newState) {
            // A fling clears dragging so that the following idle does not snap a second time;
            // onScrolled handles the fling instead.
            this.dragging = false;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        recyclerView.getLayoutManager();
        int state = recyclerView.getScrollState();
        // The first scroll callback of a fling that is not a snap cancels it and snaps in its
        // direction; pendingScroll is reset because that drag has now been used.
        if (state == RecyclerView.SCROLL_STATE_SETTLING && !this.snapping) {
            int pending = rtl ? -dx : dx;
            this.dragging = false;
            recyclerView.stopScroll();
            pendingScroll = 0;
            smoothSnapTo(recyclerView, pending);
        } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            lastPosition = -1;
            idle = true;
            // Each drag callback overwrites the direction, so the last delta decides forward or
            // backward.
            pendingScroll = rtl ? -dx : dx;
            dragging = true;
        }
    }

    /**
     * Sets the idle flag and returns the value passed in.
     */
    public static boolean setIdle(SnapScrollListener snapScrollListener, boolean idle) {
        snapScrollListener.idle = idle;
        return idle;
    }
}

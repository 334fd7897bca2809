/*
 * Lets the user drag this layout by reporting finger positions to a listener; the layout never
 * moves itself. onInterceptTouchEvent lets children receive taps until a move exceeds a 5 dp slop,
 * then claims the gesture. From then on onTouchEvent reports each move and the lift through
 * onFloatingMoved. A reported position is the raw screen coordinate minus the touch point inside
 * the view, plus an offset taken from the top of the visible window frame. setCanMove(false)
 * returns both paths to plain LinearLayout handling.
 */
package com.dalbera.android.utils.helper.down.floating.base;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.download.floating.base.FloatingDragListener;

public class AppDownFloatingFwLayout extends LinearLayout implements FloatingDragListener {

    private int touchSlop;
    private float downX;
    private float downY;
    private int windowTop;
    private FloatingDragListener floatingListener;
    private boolean dragging = false;
    private boolean canMove = true;

    public AppDownFloatingFwLayout(Context context) {
        super(context);
        // The slop scales with density, e.g. 5 × 3.0 = 15 px on a density-3 screen.
        touchSlop = (int) (5 * (context.getResources().getDisplayMetrics().density));
    }

    public AppDownFloatingFwLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = (int) (5 * (context.getResources().getDisplayMetrics().density));
    }

    public AppDownFloatingFwLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = (int) (5 * (context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onFloatingMoved(View floatingView, int x, int y) {
        if (floatingListener != null) {
            floatingListener.onFloatingMoved(floatingView, x, y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canMove) {
            return super.onInterceptTouchEvent(event);
        }
        int action = event.getAction();
        // Once a drag has started, every further move is claimed without checking the slop again.
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                Rect rect = new Rect();
                getWindowVisibleDisplayFrame(rect);
                // Here windowTop keeps the full frame top. If a child took the down event and a
                // drag is claimed later, onTouchEvent never sees a down, so this is the value
                // used.
                windowTop = rect.top;
                dragging = false;
                break;
            } // end ACTION_DOWN
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                dragging = false;
                break;
            } // end ACTION_UP
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                int dx = (int) Math.abs(x - downX);
                int dy = (int) Math.abs(y - downY);
                // Either axis past the slop starts a drag, e.g. 16 px sideways against a 15 px
                // slop.
                if (dy > touchSlop || dx > touchSlop) {
                    dragging = true;
                }
                break;
            } // end ACTION_MOVE
        } // end switch

        // Returning true steals the gesture: the child gets a cancel and later events go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                Rect rect = new Rect();
                getWindowVisibleDisplayFrame(rect);
                // A down only reaches this method when no child took it, and here only half the
                // frame top is used as the offset.
                windowTop = rect.top / 2;
                dragging = true;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    // Example: rawY 500, downY 20 and windowTop 24 give y = 504, which is the
                    // view's top edge on screen plus that offset.
                    onFloatingMoved(this, (int) (event.getRawX() - downX), (int) (event.getRawY() - downY + windowTop));
                }
                break;
            } // end ACTION_UP
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    onFloatingMoved(this, (int) (event.getRawX() - downX), (int) (event.getRawY() - downY + windowTop));
                }
                break;
            } // end ACTION_MOVE
        } // end switch
        // Always consumes the event, so the whole gesture keeps arriving here while canMove is
        // true.
        return true;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setOnFloatingLayoutChangeListener(FloatingDragListener listener) {
        this.floatingListener = listener;
    }
}

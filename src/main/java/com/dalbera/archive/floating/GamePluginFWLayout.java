/*
 * A LinearLayout that lets the user drag a floating window by touching anywhere on it.
 * onInterceptTouchEvent watches gestures aimed at child views and takes them over once the finger
 * moves past a density-scaled slop. onTouchEvent then turns raw screen coordinates into a new
 * window position and passes it to the FloatingWindow given through setFwBaseView. Both handlers
 * share downX, downY, windowTop and dragging, and setCanMove(false) hands every event to the plain
 * LinearLayout behaviour instead.
 */
package com.dalbera.archive.floating;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import gameplugin.floating.ui.FloatingWindow;

/**
 * 可以实现拖动功能的悬浮窗
 */
public class GamePluginFWLayout extends LinearLayout {
    /**
     * Receives moveTo calls; while null, touches are still consumed but nothing moves.
     */
    private FloatingWindow fwBaseView;
    /**
     * Touch point at ACTION_DOWN in this view's own coordinates, subtracted from raw coordinates
     * so the window keeps the same offset under the finger.
     */
    private float downY;
    private float downX;
    /**
     * Top of the visible display frame, subtracted from Y so window positions are measured below
     * it.
     */
    private int windowTop;
    /**
     * Set once the slop is crossed during interception, or at once on a direct ACTION_DOWN in
     * onTouchEvent; interception clears it on up or cancel.
     */
    private boolean dragging = false;
    private boolean canMove = true;

    public void setFwBaseView(FloatingWindow fwBaseView) {
        this.fwBaseView = fwBaseView;
    }

    // 判定为拖动所需的最小移动距离
    private int touchSlop;
    public GamePluginFWLayout(Context context) {
        super(context);
        // 5 dp converted to pixels and truncated; for example density 2.75 gives 13.75, stored as
        // 13 px.
        touchSlop = (int)(getResources().getDisplayMetrics().density * 5);
    }

    public GamePluginFWLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = (int)(getResources().getDisplayMetrics().density * 5);
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With moving disabled, children get events exactly as in a plain LinearLayout.
        if (!canMove) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getAction();
        // Once a drag has started, every later move is taken from the children so this view's
        // onTouchEvent handles the rest of the gesture.
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down is recorded here because a child usually consumes it, so onTouchEvent would
                // never see it.
                downX = ev.getX();
                downY = ev.getY();
                Rect frame = new Rect();
                getWindowVisibleDisplayFrame(frame);
                windowTop = frame.top;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                //获取xy轴上的移动距离
                int moveLenX = (int)Math.abs(moveX - downX);
                int moveLenY = (int)Math.abs(moveY - downY);
                //阀值，在里面则不处理，在外面，则进行移动时处理
                if (moveLenY > touchSlop || moveLenX > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // True on a move passes the gesture to onTouchEvent; false lets taps still reach child
        // views.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Rect frame = new Rect();
                getWindowVisibleDisplayFrame(frame);
                windowTop = frame.top;
                // Reaching here on down means no child took the touch, so dragging starts at once
                // without any slop.
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if(dragging) {
                    // Position is the raw finger position minus the grab point; raw (400, 900),
                    // down (50, 30) and windowTop 60 give moveTo(350, 810).
                    int margX = (int)(event.getRawX() - downX);
                    int margY = (int)(event.getRawY() - downY - windowTop);
                    if (fwBaseView != null) {
                        //通过改变悬浮窗的位置 实现窗口跟手指 随手指移动
                        fwBaseView.moveTo(margX, margY);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel apply one last position so the window ends where the finger
                // lifted.
                if(dragging) {
                    int margX = (int)(event.getRawX() - downX);
                    int margY = (int)(event.getRawY() - downY - windowTop);
                    if (fwBaseView != null) {
                        //通过改变悬浮窗的位置 实现窗口跟手指 随手指移动
                        fwBaseView.moveTo(margX, margY);
                    }
                }
                break;
        }
        // Every event is consumed so the rest of the gesture keeps arriving here, even over parts
        // with no clickable child.
        return true;
    }

}

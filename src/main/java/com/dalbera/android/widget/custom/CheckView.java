/*
 * Toggle switch view that hands drawing and touch tracking to a ToggleSwitchDrawer, passing itself
 * as the view along with its current state. The checked flag changes only inside onStateChanged,
 * where this view acts as the toggle listener. Each real change there is forwarded to the listener
 * set with setOnCheckListener.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.misc.ToggleSwitchDrawer;

public class CheckView extends View implements ToggleSwitchDrawer.OnToggleListener {

    public ToggleSwitchDrawer checkHelper;
    public ToggleSwitchDrawer.OnToggleListener checkListener;
    public boolean checked;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkHelper = new ToggleSwitchDrawer().init(context);
        this.setClickable(true);
    }

    @Override
    public void onStateChanged(View view, boolean open) {
        // A repeated report of the same state is ignored, so the outer listener hears each change
        // once.
        if ((open && !checked) || (!open && checked)) {
            checked = open;
            if (checkListener != null) {
                checkListener.onStateChanged(view, open);
            }
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The helper is released and the listener dropped on detach; neither is restored if the
        // view is attached again.
        checkHelper.release();
        checkListener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        checkHelper.draw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Insets the switch by 1 px on every side and passes the current state so it is placed in
        // the matching position.
        checkHelper.setBounds(1, 1, getWidth() - 1, getHeight() - 1, checked);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles click and pressed state; the helper sees every event whatever
        // that result.
        boolean touchable = super.onTouchEvent(event);
        checkHelper.onTouchEvent(event, this, checked);
        return touchable;
    }

    public void setCheck(boolean checked) {
        // checked is not set here; it changes only when onStateChanged is called with the new
        // state.
        checkHelper.settle(this, checked);
    }

    public void setOnCheckListener(ToggleSwitchDrawer.OnToggleListener listener) {
        checkListener = listener;
    }
}

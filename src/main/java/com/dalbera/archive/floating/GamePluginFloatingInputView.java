/*
 * An EditText for a floating window that tells a VisibilityListener about every ACTION_DOWN. It
 * wraps its touch and click handling so that exceptions thrown by the EditText code are swallowed
 * instead of propagating. The listener is set with setOnSoftListener and may stay null.
 */
package com.dalbera.archive.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import app.callback4.VisibilityListener;

public class GamePluginFloatingInputView extends EditText {

    private VisibilityListener softListener;

    public GamePluginFloatingInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // onHide fires on each press before EditText handles the touch, and it runs
                // whether or not the rest of the touch handling succeeds.
                if (softListener != null) {
                    softListener.onHide(this);
                }
                break;
            default:
                break;
        }
        try {
            // If the framework code throws, the event is reported as not handled instead of
            // propagating.
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean performClick() {
        // On failure the stack trace is printed and the click is reported as not handled.
        try {
            return super.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same guard as performClick, applied to both long-click overloads.
     */
    @Override
    public boolean performLongClick() {
        try {
            return super.performLongClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean performLongClick(float x, float y) {
        try {
            return super.performLongClick(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setOnSoftListener(VisibilityListener softListener) {
        this.softListener = softListener;
    }

}

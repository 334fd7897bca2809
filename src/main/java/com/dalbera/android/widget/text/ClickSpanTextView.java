/*
 * Text view that passes touches to its movement method only when that method is a
 * LinkTouchMovement and the text is Spannable.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.linktouch.LinkTouchMovement;

/**
 * 显示 Span 点击标签的文本
 */
public class ClickSpanTextView extends AppCompatTextView {

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any other touch, or one the movement method does not handle, returns false without
        // TextView's own handling, so this view never consumes it.
        if (getMovementMethod() instanceof LinkTouchMovement && getText() instanceof Spannable) {
            boolean handled = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
            if (handled) {
                return handled;
            }
        }
        return false;
    }
}

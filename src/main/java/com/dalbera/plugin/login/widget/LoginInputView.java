/*
 * Underlined text input that draws a clear icon at its end while it holds text, and empties the
 * text when that icon is tapped. onLayout computes the underline rectangle and icon bounds that
 * onDraw and onTouchEvent rely on. The underline colour follows the shown flag, which
 * setShowOnTouch toggles across a group so only the touched input is active. setOnTouchListener
 * collects listeners into a list behind one dispatcher, so the group listener and other listeners
 * all fire.
 */
package com.dalbera.plugin.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalbera.plugin.login.google.R;

import java.util.ArrayList;
import java.util.List;

public class LoginInputView extends EditText {

    /**
     * Chooses the active or inactive underline colour in onDraw; changed only through setShow.
     */
    private boolean shown;
    private Paint paint;
    private RectF underlineRect;
    private float underlineWidth;
    private int inactiveColor;
    private int activeColor;
    /**
     * Set when a down event lands on the clear icon and kept until the next up, so that whole
     * gesture is consumed here.
     */
    private boolean pressedClear;
    private Drawable clearIcon;
    /**
     * Every listener passed to setOnTouchListener; none are ever removed.
     */
    private List<OnTouchListener> touchListeners;

    public static List getTouchListeners(LoginInputView loginInputView) {
        return loginInputView.touchListeners;
    }

    /**
     * Touching any input marks it shown and every other input in the same call not shown.
     * Returning false lets the touch continue to normal handling.
     */
    public static void setShowOnTouch(final LoginInputView... loginInputViews) {
        for (final LoginInputView loginInputView : loginInputViews) {
            loginInputView.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    for (LoginInputView loginInputView : loginInputViews) {
                        loginInputView.setShow(v.equals(loginInputView));
                    }
                    return false;
                }
            });
        }
    }

    public LoginInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.underlineRect = new RectF();
        this.touchListeners = new ArrayList();
        this.underlineWidth = this.getResources().getDimension(R.dimen.common_line);
        this.inactiveColor = -1052689;
        this.activeColor = -14540254;
        this.clearIcon = context.getResources().getDrawable(R.drawable.icon_del_circle);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.shown) {
            this.paint.setColor(this.activeColor);
        } else {
            this.paint.setColor(this.inactiveColor);
        }

        canvas.save();
        // Shifting by the scroll offset keeps the icon and underline fixed to the visible area
        // while the text scrolls.
        canvas.translate(this.getScrollX(), this.getScrollY());
        // The icon is drawn only under the same non-empty check that onTouchEvent uses, so it
        // can't be tapped while hidden.
        if (!TextUtils.isEmpty(getText()) && this.clearIcon != null) {
            this.clearIcon.draw(canvas);
        }

        canvas.drawRect(this.underlineRect, this.paint);
        canvas.restore();
    }

    /**
     * With start padding 16, width 300, height 48 and a 1px line, the underline spans x 16–284 and
     * y 47–48. A 24px icon gets bounds (260,12)–(284,36), vertically centred and inset by the
     * start padding on the right as well.
     */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int start = this.getPaddingStart();
        int width = this.getWidth();
        int height = this.getHeight();
        this.underlineRect.left = start;
        this.underlineRect.top = height - this.underlineWidth;
        this.underlineRect.right = width - start;
        this.underlineRect.bottom = height;
        if (this.clearIcon != null) {
            int iconWidth = this.clearIcon.getIntrinsicWidth();
            int iconHeight = this.clearIcon.getIntrinsicHeight();
            int l = width - start - iconWidth;
            int t = (height - iconHeight) / 2;
            int r = l + iconWidth;
            int b = t + iconHeight;
            this.clearIcon.setBounds(l, t, r, b);
        }

    }

    /**
     * Action 0 is ACTION_DOWN and 1 is ACTION_UP. A down inside the icon starts a clear press; the
     * following moves are consumed. The text is cleared only if the up also lands inside the icon.
     * Empty text, or a down that misses the icon, falls through to normal EditText handling.
     */
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (!TextUtils.isEmpty(getText()) && this.clearIcon != null) {
                int actionId = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (actionId == 0) {
                    this.pressedClear = this.clearIcon.getBounds().contains(x, y);
                    if (this.pressedClear) {
                        return true;
                    }
                }

                if (this.pressedClear) {
                    if (1 == actionId) {
                        if (this.clearIcon.getBounds().contains(x, y)) {
                            this.getText().clear();
                        }

                        this.pressedClear = false;
                    }

                    return true;
                }
            }
        } catch (Exception e) {

        }

        return super.onTouchEvent(event);
    }

    /**
     * Each call appends to the list and installs a fresh dispatcher, so earlier listeners keep
     * firing. Their return values are ignored and the dispatcher always returns false.
     */
    public void setOnTouchListener(OnTouchListener l) {
        this.touchListeners.add(l);
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                List<OnTouchListener> list = getTouchListeners(LoginInputView.this);
                for (OnTouchListener onTouchListener : list) {
                    onTouchListener.onTouch(view, motionEvent);
                }
                return false;
            }
        });
    }

    /**
     * No invalidate happens here, so the new colour appears on the next redraw.
     */
    public void setShow(boolean shown) {
        this.shown = shown;
    }
}

/*
 * Action bar start view that shows its text normally, or draws only its left drawable centered by
 * hand when the text is empty. Pressing the view dims that drawable through refreshDrawableState.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.lib.app.LibApplication;

import app.util.Dimens;

/**
 * App 左上角视图
 */
public class ActionBarLeftView extends AppCompatTextView {
    public ActionBarLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: a view 48 wide and 56 tall with a 24 by 24 icon gets startX 12 and startY 16
        // minus Dimens.dp2.
        if (TextUtils.isEmpty(getText()) && getCompoundDrawables()[0] != null) {
            Drawable drawable = getCompoundDrawables()[0];
            int startX = (getWidth() - drawable.getIntrinsicWidth()) / 2;
            // 无文字时图标居中并略微上移
            int startY = (getHeight() - drawable.getIntrinsicHeight()) / 2 - Dimens.dp2;
            drawable.setBounds(startX, startY, startX + drawable.getIntrinsicWidth(), startY + drawable.getIntrinsicHeight());
            drawable.draw(canvas);

        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (getCompoundDrawables()[0] == null) {
            return;
        }
        if (isPressed()) {
            // DST_IN keeps the icon's pixels scaled by the alpha of dimColor, so the pressed icon
            // fades rather than changing hue.
            getCompoundDrawables()[0].setColorFilter(LibApplication.dimColor, PorterDuff.Mode.DST_IN);

        } else {
            getCompoundDrawables()[0].clearColorFilter();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Padding is cleared after icons are set by resource id; the other overloads keep their
        // padding.
        setPadding(0, 0, 0, 0);
    }
}

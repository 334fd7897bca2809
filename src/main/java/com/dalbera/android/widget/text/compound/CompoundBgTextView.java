/*
 * Text view that retints its background whenever its drawable state is refreshed. While enabled,
 * the tint follows the pressed state; while disabled, the default tint is applied with enabled
 * passed as false.
 */
package com.dalbera.android.widget.text.compound;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.ViewHelper;

/**
 * 带按压效果背景的TextView
 */
public class CompoundBgTextView extends AppCompatTextView {

    public CompoundBgTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (isEnabled()) {
            ViewHelper.applyPressedTint(getBackground(), isPressed());
        } else {
            ViewHelper.applyDefaultTint(getBackground(), isEnabled());
        }
    }

}

package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.lib.app.LibApplication;

/**
 * Ratio image view whose image dims while pressed.
 */
public class RatioColorFilterImageView extends RatioImageView {

    public RatioColorFilterImageView(Context context) {
        super(context);
    }

    public RatioColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioColorFilterImageView(Context context, int defStyleAttr, int defStyleRes) {
        super(context, null, defStyleAttr, defStyleRes);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        refreshDrawable();
    }

    /**
     * Mutated first, so other views showing the same resource keep their colours.
     */
    public void refreshDrawable() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (isPressed()) {
            drawable.mutate().setColorFilter(LibApplication.dimColor, PorterDuff.Mode.DST_IN);
        } else {
            drawable.mutate().clearColorFilter();
        }
    }
}

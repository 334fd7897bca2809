package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Progress icon that turns around its centre while it is shown, and stops when hidden or detached.
 */
public class RotatingIconView extends ImageView {

    private Animation rotation;

    public RotatingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRotation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateRotation();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRotation();
    }

    private void updateRotation() {
        boolean shown = isAttachedToWindow() && isShown();
        if (shown && rotation == null) {
            rotation = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotation.setDuration(800);
            rotation.setRepeatCount(Animation.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
            startAnimation(rotation);
        } else if (!shown && rotation != null) {
            clearAnimation();
            rotation = null;
        }
    }
}

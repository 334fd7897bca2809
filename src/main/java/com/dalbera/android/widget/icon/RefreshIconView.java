/*
 * A refresh icon that spins while visible: setVisibility starts an endless rotation on VISIBLE and
 * cancels it on any other value. startRotation keeps the latest animation so stopRotation can
 * cancel it.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RefreshIconView extends ImageView {
    private Animation rotateAnimation;

    public RefreshIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotation() {
        // One full turn about the centre every 500 ms at constant speed, repeated without end.
        Animation animationRotateCenter = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animationRotateCenter.setFillAfter(true);
        animationRotateCenter.setDuration(500);
        animationRotateCenter.setRepeatCount(Animation.INFINITE);
        animationRotateCenter.setInterpolator(new LinearInterpolator());
        startAnimation(animationRotateCenter);
        // Each call creates a new animation and replaces the stored one, so setting VISIBLE again
        // restarts the spin.
        rotateAnimation = animationRotateCenter;
    }


    public void stopRotation() {
        if (rotateAnimation != null) {
            // Before the first start there is nothing to cancel, so a null animation is skipped.
            rotateAnimation.cancel();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startRotation();
        } else {
            stopRotation();
        }
    }
}

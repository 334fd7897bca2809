/*
 * An arrow image that turns half a turn on a click before the click is delivered.
 * setOnClickListener keeps the caller's listener and installs a RotateClickListener in its place.
 * A click leads to animateRotation, whose RotateEndListener posts a ClickDispatchRunnable that
 * finally calls the caller's listener with this view.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

public class ArrowIconView extends AppCompatImageView {

    /**
     * The caller's own listener, kept so animateToggle can run the same rotate-then-click sequence
     * without a touch.
     */
    private OnClickListener clickListener;

    public ArrowIconView(Context context) {
        super(context);
    }

    public ArrowIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(false);
    }

    public void animateToggle() {
        animateRotation(clickListener);
    }

    public void animateRotation(OnClickListener listener) {

        // Unselected rotates from 0 to 180 degrees and selected from 180 to 360, both about the
        // centre. isSelected is only read here, so the next rotation starts from the same angle
        // unless the selected state is changed elsewhere.
        Animation animationRotateCenter = new RotateAnimation((isSelected()?180:0), isSelected()?360:180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        // Fill-after keeps the end angle once the 200 ms run finishes, so the arrow stays turned.
        animationRotateCenter.setFillAfter(true);
        animationRotateCenter.setDuration(200);
        animationRotateCenter.setRepeatCount(0);
        animationRotateCenter.setInterpolator(new LinearInterpolator());
        // The listener is reached only from the animation end, so the click arrives after the
        // rotation rather than at touch time.
        RotateEndListener animationListener = new RotateEndListener(this, listener);
        animationRotateCenter.setAnimationListener(animationListener);
        startAnimation(animationRotateCenter);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
        // Both the stored field and the wrapper receive l, so a null l still installs a non-null
        // wrapper and makes the view clickable.
        super.setOnClickListener(new RotateClickListener(this,l));
    }
}

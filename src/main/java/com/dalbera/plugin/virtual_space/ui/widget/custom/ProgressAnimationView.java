package com.dalbera.plugin.virtual_space.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class ProgressAnimationView extends LottieAnimationView {

    public ProgressAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimation("progress_dot.json");
        setRepeatCount(-1);
        setSpeed(1.3f);
    }

    /**
     * Visible plays the animation; any other state cancels it. Exceptions from either are
     * swallowed so a visibility change never throws.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        try {
            if (visibility == View.VISIBLE) {
                playAnimation();
            } else {
                cancelAnimation();
            }
        } catch (Exception e) {}
    }
}

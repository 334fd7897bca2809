/*
 * A loading spinner that advances its rotation by 40 degrees about every 40 ms while visible and
 * takes touches only while visible. Drawing drives the animation: each onDraw posts one step, and
 * that step's invalidate causes the next onDraw.
 */
package com.dalbera.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.helper.HandlerUtils;

public class VideoLoadingView extends AppCompatImageView {

    private float rotation = 0;

    private Handler handler = new Handler();

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    private void startRotating() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Wraps at 360, e.g. 320 + 40 gives 0, so the image cycles through nine fixed
                // angles.
                rotation = (rotation + 40) % 360;
                invalidate();
            }
        }, 40);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotates about the view's centre before the image is drawn, so the image spins in place.
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        if (getVisibility() == VISIBLE) {
            startRotating();
        } else {
            // Once the view is not visible, pending steps are dropped, which ends the
            // draw-and-post loop.
            HandlerUtils.removeAllCallbacks(handler);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the touch while visible stops views behind the spinner from receiving it.
        return getVisibility() == VISIBLE;
    }
}

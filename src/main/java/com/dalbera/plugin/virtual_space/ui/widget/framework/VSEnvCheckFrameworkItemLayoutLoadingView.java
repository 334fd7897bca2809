/*
 * An image view that spins its image about its center while visible, adding 7.2 degrees every 40
 * ms: 50 steps, or one full turn every 2 seconds. setVisibility starts and stops the loop, the
 * spinning flag keeps a single chain running, and detaching from the window removes pending
 * callbacks.
 */
package com.dalbera.plugin.virtual_space.ui.widget.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.host.util.ThreadUtils;

// 旋转图标
public class VSEnvCheckFrameworkItemLayoutLoadingView extends ImageView {

    /**
     * The Handler is bound to the looper of the thread that constructs the view.
     */
    private Handler handler = new Handler();
    private float rotation;
    private boolean spinning;

    public VSEnvCheckFrameworkItemLayoutLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startSpinning() {
        spinning = true;
        ThreadUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Each tick reschedules itself only while the view is visible; otherwise it clears
                // the flag and ends the chain.
                rotation += 7.2f;
                invalidate();
                if (getVisibility() == View.VISIBLE) {
                    startSpinning();
                } else {
                    spinning = false;
                }
            }
        }, 40L);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThreadUtils.removeAllCallbacks(handler);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Without this check, a second chain would start and the rotation speed would double.
            if (!spinning) {
                startSpinning();
            }
        } else {
            spinning = false;
            ThreadUtils.removeAllCallbacks(handler);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating before super.onDraw makes the image draw turned about the view's center.
        canvas.rotate(rotation,getWidth()/2,getHeight()/2);
        super.onDraw(canvas);
    }
}

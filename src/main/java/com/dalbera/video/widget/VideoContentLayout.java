/*
 * Keeps the video area at a fixed 720:404 width-to-height ratio outside full screen, and while in
 * full screen stops its parent from intercepting touches. setFullScreen switches both behaviours
 * through the one flag.
 */
package com.dalbera.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class VideoContentLayout extends RelativeLayout {

    public boolean fullScreen = false;

    public VideoContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch, so a flag change applies from the next event; true blocks parent
        // interception and false allows it again.
        getParent().requestDisallowInterceptTouchEvent(fullScreen);
        return super.dispatchTouchEvent(ev);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (fullScreen) {
            height = heightMeasureSpec;
        } else {
            // For example, width 1080 gives 1080 * 404 / 720 = 606 pixels, forced EXACTLY; in full
            // screen the parent's height spec is passed on unchanged.
            height = (width * 404) / 720;
            height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, height);
    }
}

/*
 * A frame layout that pins its vertical scroll to the top while full screen is on and restores the
 * earlier offset when it ends, driven by the FullScreenCallback hooks. The scrollLocked flag makes
 * the overridden scrollTo force y to 0 for the whole time full screen lasts.
 */
package com.dalbera.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.video.orientation.FullScreenCallback;

public class VideoFrameLayout extends FrameLayout implements FullScreenCallback {

    private int scrollOffset;
    private boolean scrollLocked;

    public VideoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onEnterFullScreen() {
        scrollLocked = true;
        // Remembers the offset before resetting, so it can be restored on exit.
        scrollOffset = getScrollY();
        scrollTo(0, 0);
    }

    @Override
    public void onExitFullScreen() {
        // The lock has to be cleared before scrolling; otherwise the overridden scrollTo would
        // clamp y to 0 and the saved offset would never be restored.
        scrollLocked = false;
        scrollTo(0, scrollOffset);
        scrollOffset = 0;
    }

    @Override
    public void onOrientationLockChanged(boolean locked) {
        // Nothing to do here
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Also covers scrollBy, since View.scrollBy calls scrollTo, so no caller can move the view
        // vertically while locked.
        super.scrollTo(x, scrollLocked ? 0 : y);
    }
}

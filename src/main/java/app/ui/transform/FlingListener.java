/*
 * Callback receiving a fling's two touch events and its velocities.
 */
package app.ui.transform;

import android.view.MotionEvent;

public interface FlingListener {

    /**
     * 滑动监听
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

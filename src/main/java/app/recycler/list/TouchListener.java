/*
 * Callback interface with a single hook that receives a MotionEvent.
 */
package app.recycler.list;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchEvent(MotionEvent ev);
}

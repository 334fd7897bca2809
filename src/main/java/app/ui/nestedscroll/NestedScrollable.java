/*
 * Contract for a view that takes a NestedScrollable listener and dispatches touches.
 */
package app.ui.nestedscroll;

import android.view.MotionEvent;

public interface NestedScrollable {

    void setNestedScrollableScrollListener(NestedScrollable listener);

    boolean dispatchTouchEvent(MotionEvent ev);
}

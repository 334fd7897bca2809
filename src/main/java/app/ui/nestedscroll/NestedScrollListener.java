/*
 * Implements NestedScrollable with no behavior: setting a listener does nothing, dispatch reports
 * unhandled.
 */
package app.ui.nestedscroll;

import android.view.MotionEvent;

public class NestedScrollListener implements NestedScrollable{

    @Override
    public void setNestedScrollableScrollListener(NestedScrollable listener) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}

/*
 * Callback for a floating view dragged to new x and y coordinates.
 */
package app.download.floating.base;

import android.view.View;

public interface FloatingDragListener {

    void onFloatingMoved(View view, int x, int y);

}

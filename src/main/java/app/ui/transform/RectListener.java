/*
 * Callback that receives a changed RectF rectangle from its source.
 */
package app.ui.transform;

import android.graphics.RectF;

public interface RectListener {
    void onRectChanged(RectF rect);
}

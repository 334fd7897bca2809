/*
 * Callback reporting a new scale value together with its focus coordinates.
 */
package app.ui.transform;

public interface ScaleListener {

    /**
     * 缩放监听
     */
    void onScaleChanged(float scale, float focusX, float focusY);
}

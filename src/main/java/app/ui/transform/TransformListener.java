/*
 * Receives gesture transforms in three callbacks: a translation delta, a scale factor with focus
 * point, and a rotation between two angles around a center.
 */
package app.ui.transform;

public interface TransformListener {
    /**
     * 移动
     */
    void onTranslate(float deltaX, float deltaY);

    /**
     * 缩放
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * 旋转
     */
    void onRotate(float beginAngle, float endAngle, float centerX, float centerY);
}

/*
 * Callback reporting an ImageView with the image's width and height after transforming.
 */
package app.ui.transform;

import android.widget.ImageView;

public interface ImageTransformListener {
    /**
     * 图片转变回调
     */
    void onImageTransform(ImageView imageView, float imageWidth, float imageHeight);
}

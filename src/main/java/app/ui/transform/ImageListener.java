/*
 * Callback telling a listener that an ImageView's image is ready.
 */
package app.ui.transform;

import android.widget.ImageView;

public interface ImageListener {

    /**
     * 图片准备完成回调
     */
    void onImageReady(ImageView imageView);
}

/*
 * Callback with one method receiving the face item bean that was chosen.
 */
package app.callback.face;

import com.dalbera.android.bean.settings.FaceItemBean;

public interface FaceSelectListener {
    void onFaceSelected(FaceItemBean faceItemBean);
}

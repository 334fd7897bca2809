/*
 * Face-list view that receives the whole wrapped response with an array of FaceItemBean, not an
 * unwrapped list.
 */
package app.settings.view;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.list.BaseListCallback;

public interface FaceListView extends BaseListCallback {

    void showFaces(EntityResponseBean<ArrayDataBean<FaceItemBean>> response);
}

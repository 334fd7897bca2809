/*
 * Shows face items parsed from a JSON string in the page arguments, wrapping the parsed list in a
 * response bean so the view receives it in the same shape as a network reply.
 */
package app.tools;

import android.os.Bundle;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.network.JsonParser;
import app.settings.view.FaceListView;
import app.ui.page.BasePresenter;

import java.util.List;

public class FaceListFragment extends BasePresenter<FaceListView> {
    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The string is read from arguments on every refresh rather than from the restored bundle,
        // so restoreState adds nothing beyond the base class.
        String content = arguments.getString("playmods_data");
        List<FaceItemBean> beans = JsonParser.getInstance().parseList(content, FaceItemBean.class);
        EntityResponseBean<ArrayDataBean<FaceItemBean>> entityResponseBean = new EntityResponseBean<>();
        entityResponseBean.data = new ArrayDataBean<>();
        entityResponseBean.data.list = beans;
        ((FaceListView) view).showFaces(entityResponseBean);
    }
}

/*
 * Restores a picture viewer's state from a bundle: the starting index, a flag and the picture list
 * parsed from JSON. All three are read back through the getters or the public fields.
 */
package app.tools;

import android.os.Bundle;

import com.dalbera.lib.bean.comment.PictureViewItemBean;

import app.network.JsonParser;
import app.settings.view.SettingsExtraView;
import app.ui.page.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PictureViewFragment extends BasePresenter<SettingsExtraView> {

    public int index = 0;

    public boolean hasFlag = false;

    public ArrayList<PictureViewItemBean> pictures = new ArrayList<>();

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // getInt and getBoolean return 0 and false when the keys are absent, so the viewer then
        // starts at the first picture.
        index = bundle.getInt("index");
        hasFlag = bundle.getBoolean("flag");
        String data = bundle.getString("playmods_data");
        List<PictureViewItemBean> beans = JsonParser.getInstance().parseList(data, PictureViewItemBean.class);
        // Each restore appends to pictures rather than replacing the list.
        pictures.addAll(beans);
    }

    public ArrayList<PictureViewItemBean> getPictures() {
        return pictures;
    }

    public int getIndex() {
        return index;
    }

    public boolean isFlag() {
        return hasFlag;
    }
}

/*
 * Holds a notice parsed from the JSON string stored under the data key of the restored bundle.
 * getNotice returns null until restoreState has run.
 */
package app.tools;

import android.os.Bundle;

import com.dalbera.android.bean.settings.DlgNoticeBean;

import app.network.JsonParser;
import app.ui.page.BasePresenter;

public class DlgNoticeFragment extends BasePresenter {
    private DlgNoticeBean notice;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        String content = bundle.getString("playmods_data");
        notice = JsonParser.getInstance().parseObject(content, DlgNoticeBean.class);
    }

    public DlgNoticeBean getNotice() {
        return notice;
    }
}

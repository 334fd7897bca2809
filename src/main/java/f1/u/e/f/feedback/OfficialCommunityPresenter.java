/*
 * Loads the official community list through the shared list callback; loadPage sends the same
 * request whatever pageIndex it gets.
 */
package f1.u.e.f.feedback;

import app.ui.page.ListPresenter;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import f1.u.e.f.request.OfficialCommunityRequest;
import f1.u.e.f.view.feedback.OfficialCommunityView;

/**
 * 官方社区
 */
public class OfficialCommunityPresenter extends ListPresenter<OfficialCommunityView, OfficialCommunityItemBean> {

    @Override
    public void loadPage(int pageIndex) {
        this.sendRequest(new OfficialCommunityRequest(), this.listCallback);
    }

}

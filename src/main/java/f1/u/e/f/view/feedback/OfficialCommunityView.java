/*
 * List view contract typed to official community items, used by OfficialCommunityPresenter.
 */
package f1.u.e.f.view.feedback;

import app.list.ListPresenterView;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

public interface OfficialCommunityView extends ListPresenterView<OfficialCommunityItemBean> {
}

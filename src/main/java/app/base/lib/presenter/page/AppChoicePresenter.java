/*
 * Fixes ListPresenter's view to SearchableView and its items to AppChoiceItemBean, adding nothing
 * else.
 */
package app.base.lib.presenter.page;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.ui.page.ListPresenter;
import app.list.search.SearchableView;

public class AppChoicePresenter extends ListPresenter<SearchableView, AppChoiceItemBean> {

}

package app.list.search;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.list.ListPresenterView;

/**
 * The installed-app choice list, seen by its presenter.
 */
public interface SearchableView extends ListPresenterView<AppChoiceItemBean> {
}

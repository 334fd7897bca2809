/*
 * List view contract typed to country items.
 */
package f1.u.e.f.view.country;

import app.list.ListPresenterView;

import com.dalbera.plugin.user.bean.CountryItemBean;

public interface CountryView extends ListPresenterView<CountryItemBean> {
}

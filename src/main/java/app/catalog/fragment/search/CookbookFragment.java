/*
 * Presenter for a DataView whose initData only runs the superclass setup.
 */
package app.catalog.fragment.search;

import app.contract.base.DataView;
import app.ui.page.BasePresenter;

public class CookbookFragment extends BasePresenter<DataView> {
    @Override
    public void initData() {
        super.initData();
    }
}

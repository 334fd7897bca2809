/*
 * Presenter for a ListView whose initData only runs the superclass setup.
 */
package app.catalog.fragment.share;

import app.contract.ext.ListView;
import app.ui.page.BasePresenter;

public class ShareDetailFragment extends BasePresenter<ListView> {
    @Override
    public void initData() {
        super.initData();
    }
}

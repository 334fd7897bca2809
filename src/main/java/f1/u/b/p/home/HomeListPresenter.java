/*
 * Presenter for an AdBaseView whose refresh only runs the base refresh.
 */
package f1.u.b.p.home;

import app.ui.page.BasePresenter;
import ad2.AdBaseView;

public class HomeListPresenter extends BasePresenter<AdBaseView> {

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

}

/*
 * On refresh, fetches a PurchaseConfig with ChargePointRequest and passes it to the view's
 * onAction. A failed request calls the view's onRefresh4 instead, with no data.
 */
package app.game.mod;

import com.dalbera.lib.bean.EntityResponseBean;

import app.action.view.ItemActionView;
import app.pay.bean.PurchaseConfig;
import app.pay.request.ChargePointRequest;
import app.ui.page.BasePresenter;
import callback.CallbackDispatcher;
import request.ApiRequest;

public class ModListPresenter extends BasePresenter<ItemActionView> {

    @Override
    public void onRefresh() {
        // A new request is built on every refresh, so each refresh sends its own call.
        ApiRequest<PurchaseConfig> request = new ChargePointRequest();
        request.withCallback(new CallbackDispatcher<PurchaseConfig>() {
            @Override
            public void onSuccess(EntityResponseBean<PurchaseConfig> responseBean) {
                view.onAction(responseBean.data);
            }

            @Override
            public void onFailure(EntityResponseBean<PurchaseConfig> responseBean) {
                view.onRefresh4();
            }
        });
        request.execute();
    }
}

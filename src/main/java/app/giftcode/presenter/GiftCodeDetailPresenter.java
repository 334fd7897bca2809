package app.giftcode.presenter;

import android.os.Bundle;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.bean.EntityResponseBean;

import callback.CallbackDispatcher;
import app.game.info2.GiftDetailRequest;
import app.giftcode.view.GiftCodeDetailView;
import app.ui.page.BasePresenter;

/**
 * Loads one gift code by the id passed in the arguments bundle.
 */
public class GiftCodeDetailPresenter extends BasePresenter<GiftCodeDetailView> {

    private int giftCodeId;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // A missing "_id" key yields 0, which is still sent as the request id.
        giftCodeId = bundle.getInt("_id");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        GiftDetailRequest request = new GiftDetailRequest();
        request.setId(String.valueOf(giftCodeId));
        sendRequest(request, new CallbackDispatcher<GiftCodeBean>() {

            // The failure branch does nothing beyond the base handling, so the view is not updated
            // here.
            @Override
            public void onFailure(EntityResponseBean<GiftCodeBean> responseBean) {
                super.onFailure(responseBean);

            }

            @Override
            public void onSuccess(EntityResponseBean<GiftCodeBean> responseBean) {
                super.onSuccess(responseBean);
                // Only the success path hands data to the view, and responseBean.data may be
                // absent there.
                view.showGiftCode(responseBean.data);
            }

        });
    }
}

/*
 * On each refresh, fetches the refund policy and passes its content text to the view through
 * showPayCode, or switches the view to its cancel state when the request fails.
 */
package app.pay.feedback;

import com.dalbera.lib.bean.EntityResponseBean;

import app.ui.page.BasePresenter;
import app.pay.bean.FeedbackInfo;
import app.pay.request.RefundPolicyRequest;
import app.pay.view.PayCodeView;
import callback.CallbackDispatcher;
import request.ApiRequest;

public class PayStatusPresenter extends BasePresenter<PayCodeView> {

    @Override
    public void onRefresh() {
        super.onRefresh();
        ApiRequest<FeedbackInfo> request = new RefundPolicyRequest();
        request.withCallback(new CallbackDispatcher<FeedbackInfo>() {
            @Override
            public void onFailure(EntityResponseBean<FeedbackInfo> response) {
                super.onFailure(response);
                // A failed response shows the cancel state and ignores the returned body.
                view.showCancel();
            }

            @Override
            public void onSuccess(EntityResponseBean<FeedbackInfo> response) {
                super.onSuccess(response);
                // Assumes the response carries data; the content string reaches the view
                // unchanged.
                view.showPayCode(response.data.content);
            }
        });
        request.execute();
    }
}

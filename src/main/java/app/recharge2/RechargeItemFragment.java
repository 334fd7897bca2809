/*
 * Presents a paged list of recharge items and, on each refresh, a separate descriptive document.
 * loadPage builds a list request for the requested page and routes its reply to the inherited page
 * callback. onRefresh first runs the base refresh and then requests the document, whose reply goes
 * to descCallback.
 */
package app.recharge2;

import android.text.TextUtils;

import com.dalbera.android.bean.recharge.RechargeAreaDescBean;
import com.dalbera.android.bean.recharge.RechargeItemBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.net.recharge.PayCooperationDocumentRequest;
import app.net.recharge.PayCooperationListRequest;
import app.recharge.view.RechargeView;
import app.ui.page.ListPresenter;
import callback.CallbackDispatcher;
import request.PagedRequest;

public class RechargeItemFragment extends ListPresenter<RechargeView, RechargeItemBean> {

    /**
     * The document arrives through onSuccess; a result is shown only when data is present and its
     * document text is non-empty, so a null or empty payload shows nothing.
     */
    private CallbackDispatcher<RechargeAreaDescBean> descCallback = new CallbackDispatcher<RechargeAreaDescBean>() {
        @Override
        public void onSuccess(EntityResponseBean<RechargeAreaDescBean> entityResponseBean) {
            super.onSuccess(entityResponseBean);
            if (entityResponseBean.data != null && !TextUtils.isEmpty(entityResponseBean.data.document)) {
                ((RechargeView) RechargeItemFragment.this.view).showRechargeResult(entityResponseBean.data.document);
            }
        }
    };

    @Override
    public void loadPage(int i) {
        PagedRequest<RechargeItemBean> request = new PayCooperationListRequest();
        // The page number is passed through unchanged, so the caller decides which page is
        // fetched.
        request.withPage(i);
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The document request is sent on every refresh alongside whatever the base refresh loads,
        // so the text can be shown again each time.
        sendRequest(new PayCooperationDocumentRequest(), descCallback);
    }
}

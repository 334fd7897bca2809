package app.pay.feedback;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import app.pay.request.BillRequest;
import app.pay.view.BillingRecordView;
import app.ui.page.ListPresenter;

/**
 * The user's billing records, page by page.
 */
public class BillingRecordPresenter extends ListPresenter<BillingRecordView, BillingRecordBean> {

    @Override
    public void loadPage(int page) {
        BillRequest request = new BillRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }
}

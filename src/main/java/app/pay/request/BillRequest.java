/*
 * Paged request that fetches the billing-record list, one BillingRecordBean per entry.
 */
package app.pay.request;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import request.PagedRequest;

public class BillRequest extends PagedRequest<BillingRecordBean> {

    @Override
    public String getPath() {
        return "order/bill";
    }
}

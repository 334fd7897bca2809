/*
 * Pages through RechargeItemBean entries from the list path; no parameters are set here.
 */
package app.net.recharge;

import com.dalbera.android.bean.recharge.RechargeItemBean;

import request.PagedRequest;

public class PayCooperationListRequest extends PagedRequest<RechargeItemBean> {

    @Override
    public String getPath() {
        return "pay_cooperation/list";
    }

}

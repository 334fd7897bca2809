/*
 * Fetches a single RechargeAreaDescBean from the document path, with no parameters set here.
 */
package app.net.recharge;

import com.dalbera.android.bean.recharge.RechargeAreaDescBean;

import request.ObjectRequest;

public class PayCooperationDocumentRequest extends ObjectRequest<RechargeAreaDescBean> {

    @Override
    public String getPath() {
        return "pay_cooperation/document";
    }

}

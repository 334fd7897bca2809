/*
 * Lists OrderDonateBean entries of the pay rank, filtered by the type string placed in the params.
 */
package app.game.payrank;

import com.dalbera.android.bean.donate.OrderDonateBean;

import request.ListRequest;

public class PayRankListRequest extends ListRequest<OrderDonateBean> {

	@Override
	public String getPath() {
		return "pay_rank/list";
	}

	public void setType(String type) {
	    params.type = type;
    }
}

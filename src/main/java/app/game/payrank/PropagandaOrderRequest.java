/*
 * Fetches the list of propaganda orders as OrderDonateBean entries, without setting any params.
 */
package app.game.payrank;

import com.dalbera.android.bean.donate.OrderDonateBean;

import request.ListRequest;

public class PropagandaOrderRequest extends ListRequest<OrderDonateBean> {

    @Override
    public String getPath() {
        return "order/propaganda";
    }
}

/*
 * Loads one page of the donation ranking. The rank type is read from the restored bundle when
 * restoreState runs, and later refreshes send it to the server.
 */
package app.donate;

import android.os.Bundle;

import com.dalbera.android.bean.donate.OrderDonateBean;

import donate.order.DonateOrderView;
import app.game.payrank.PayRankListRequest;
import app.ui.page.ListPresenter;

public class DonateFragment extends ListPresenter<DonateOrderView, OrderDonateBean> {

    /**
     * Holds the rank type sent with each request. It stays 0 until restoreState runs, so
     * restoreState must come before onRefresh.
     */
    public int pageIndex;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // If the bundle has no "index" entry, the type is 1.
        int index = bundle.getInt("index", 1);
        pageIndex = index;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        PayRankListRequest req = new PayRankListRequest();
        // The server receives the type as text, so an index of 2 is sent as "2".
        req.setType(String.valueOf(pageIndex));
        sendRequest(req, listCallback);
    }
}

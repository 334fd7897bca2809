/*
 * List view whose items are donation order beans, adding nothing else.
 */
package donate.order;

import app.list.ListPresenterView;

import com.dalbera.android.bean.donate.OrderDonateBean;

public interface DonateOrderView extends ListPresenterView<OrderDonateBean> {
}

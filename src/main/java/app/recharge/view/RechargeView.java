/*
 * List view for recharge items that also receives a result URL.
 */
package app.recharge.view;

import com.dalbera.android.bean.recharge.RechargeItemBean;

import app.list.ListPresenterView;

public interface RechargeView extends ListPresenterView<RechargeItemBean> {

    void showRechargeResult(String url);
}

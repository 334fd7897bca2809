/*
 * List view contract for billing records that adds nothing beyond ListPresenterView typed on
 * BillingRecordBean.
 */
package app.pay.view;

import app.list.ListPresenterView;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

public interface BillingRecordView extends ListPresenterView<BillingRecordBean> {
}

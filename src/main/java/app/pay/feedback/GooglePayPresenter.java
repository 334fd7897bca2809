package app.pay.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.lib.pay.R;
import com.dalbera.plugin.lib.pay.bean.StripeOrderResultBean;

import app.analytics.SettingConfigHelper;
import app.dialog2.BaseAlertDialog;
import app.pay.bean.CountryConfig;
import app.pay.bean.PurchaseConfig;
import app.pay.dialog.PayCheckDialog;
import app.pay.request.ChargePointRequest;
import app.pay.request.FeedbackRequest;
import app.pay.request.PayssionResultRequest;
import app.pay.request.SupportCountryRequest;
import app.pay.view.PayView;
import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import user.cache.UserCache;

/**
 * The VIP page: loads the plans, then for a chosen plan the pay countries, and after an order went
 * to the browser asks whether it was paid and checks the order with the server.
 */
public class GooglePayPresenter extends BasePresenter<PayView> {

    /** The "type" the page was opened with (GooglePayFragment.TYPE_*); it is the order's pay source. */
    public int sourceType;
    public String gameId;
    public String packageName;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        sourceType = bundle.getInt("type");
        gameId = bundle.getString("game_id");
        packageName = bundle.getString("package_name");
    }

    @Override
    public void onRefresh() {
        sendRequest(new ChargePointRequest(), new CallbackDispatcher<PurchaseConfig>() {
            @Override
            public void onSuccess(EntityResponseBean<PurchaseConfig> bean) {
                super.onSuccess(bean);
                view.showChargePoint(bean.data);
            }

            @Override
            public void onFailure(EntityResponseBean<PurchaseConfig> bean) {
                super.onFailure(bean);
                view.onDismiss2();
            }
        });
    }

    public String getPaySource() {
        return String.valueOf(sourceType);
    }

    /**
     * The user chose a plan: the countries it can be paid from are loaded and the pay-way dialog
     * opens.
     */
    public void showPayWebDialog(String productId) {
        showLoading(R.string.playmods_dlg_loading);
        sendRequest(new SupportCountryRequest(), new CallbackDispatcher<CountryConfig>() {
            @Override
            public void onSuccess(EntityResponseBean<CountryConfig> bean) {
                super.onSuccess(bean);
                view.hideLoading();
                view.showPayResult(bean.data);
            }

            @Override
            public void onFailure(EntityResponseBean<CountryConfig> bean) {
                super.onFailure(bean);
                view.hideLoading();
                ToastUtils.getInstance().showLongToast(bean.msg);
            }
        });
    }

    /**
     * An order was sent to the browser: once the user says it is paid, the order is checked.
     */
    public void showPaySelectDialog() {
        PayCheckDialog dialog = new PayCheckDialog(activity);
        dialog.setConfirmCallback((View v, BaseAlertDialog d) -> checkOrder());
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    private void checkOrder() {
        String orderNo = SettingConfigHelper.getInstance().getOrderNo();
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        PayssionResultRequest request = new PayssionResultRequest();
        request.setOrderNo(orderNo);
        sendRequest(request, new CallbackDispatcher<StripeOrderResultBean>() {
            @Override
            public void onSuccess(EntityResponseBean<StripeOrderResultBean> bean) {
                super.onSuccess(bean);
                if (bean.data.state == StripeOrderResultBean.TYPE_PAY_SUCCESS) {
                    if (bean.data.userInfo != null) {
                        UserCache.getInstance().setUserInfo(bean.data.userInfo);
                    }
                    ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_pay_suc);
                    view.showSuccess();
                    view.updateCountdown(true, bean.data.userInfo == null ? 0 : bean.data.userInfo.subscriptionExpire, 0L);
                } else if (bean.data.state == StripeOrderResultBean.TYPE_PAY_FAIL) {
                    ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_pay_fail);
                } else {
                    ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_pay_cancel);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<StripeOrderResultBean> bean) {
                super.onFailure(bean);
                ToastUtils.getInstance().showLongToast(bean.msg);
            }
        });
    }

    /**
     * The user signed in from the login tips while the device holds VIP time: it is offered to the
     * account.
     */
    public void onLoginVip() {
        view.setTimeLeft(UserCache.getInstance().getUserInfo().deviceSubscriptionExpire);
    }

    public void submitFeedback(int type, String content) {
        FeedbackRequest request = new FeedbackRequest();
        request.setPaymentQuestionTypeId(type);
        request.setContent(content);
        sendRequest(request, new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_201_pay_submit_successfully);
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);
                ToastUtils.getInstance().showLongToast(bean.msg);
            }
        });
    }
}

/*
 * Callback contract a payment screen implements so the flow driving it can push page content,
 * countdown progress, outcome, dialogs and loading state onto it. Every method is a one-way
 * notification with no return value, and two of them, setTimeLeft and updateCountdown, both carry
 * a time left.
 */
package app.pay.view;

import app.list.BaseListCallback;
import app.pay.bean.CountryConfig;
import app.pay.bean.PurchaseConfig;

import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;

import java.util.List;

public interface PayView
    extends
    BaseListCallback
{

    void showPayCode(String code);

    void showPayResult(CountryConfig countryConfig);

    void setTimeLeft(long timeLeft);

    void finishView();

    void showPayment(String payment);

    void showSuccess();

    void showFeedbackOptions(List<FeedbackOptionsBean> list);

    void showChargePoint(PurchaseConfig chargePointInfo);

    void updateCountdown(boolean isFinished, long time, long timeLeft);

    void showCancel();

    void showDialog(String title, String content);

    void showRefundPolicy();

    void hideLoading();

    void showLoading();
}

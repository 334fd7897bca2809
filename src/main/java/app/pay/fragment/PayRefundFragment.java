/*
 * Shows the refund policy page. The presenter delivers the text through showPayCode, which renders
 * it as HTML into refundText. start opens the page with a titled launch.
 */
package app.pay.fragment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.lib.pay.R;

import app.activity.launch.ActivityLauncher;
import app.pay.feedback.PayStatusPresenter;
import app.pay.view.PayCodeView;
import app.ui.holder.RefundPolicyHolder;
import app.ui.refresh.BaseRefreshBindingFragment;

public class PayRefundFragment extends BaseRefreshBindingFragment<PayStatusPresenter,RefundPolicyHolder> implements PayCodeView {

    public static void start(Context context) {
        ActivityLauncher.startWithTitle(context, PayRefundFragment.class, LibApplication.instance.getString(R.string.playmods_201_pay_refund_policy));
    }

    @Override
    public void showPayCode(String purchaseId) {
        // Null or empty input is ignored and refundText keeps what it showed; anything else is
        // parsed as HTML.
        if (!TextUtils.isEmpty(purchaseId)){
            binding.refundText.setText(Html.fromHtml(purchaseId));
        }
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
    }

    @Override
    public void showCancel() {

    }

    @Override
    public String getPageName() {
        return "PayRefundFragment";
    }
}

/*
 * Help page with two links: the problem text opens the payment feedback page and the refund policy
 * text opens the refund page. Both go through click listeners routed via the aspect. The two
 * static getters hand the fragment's activity to those listeners, which use it as the launch
 * context.
 */
package app.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.lib.pay.R;

import app.activity.launch.ActivityLauncher;
import app.pay.feedback.FeedbackDetailPresenter;
import app.ui.holder.PayHelpBinding;
import app.ui.refresh.BaseRefreshBindingFragment;

public class PayHelpFragment extends BaseRefreshBindingFragment<FeedbackDetailPresenter, PayHelpBinding> {

    public static void start(Context context) {
        ActivityLauncher.startWithTitle(context, PayHelpFragment.class, LibApplication.instance.getString(R.string.playmods_201_pay_help));
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Each listener holds this fragment and reads its activity only when clicked.
        binding.fillProblemText.setOnClickListener(new HelpFeedbackClickListener(this));
        binding.refundPolicyText.setOnClickListener(new HelpRefundClickListener(this));
    }

    @Override
    public String getPageName() {
        return "PayHelpFragment";
    }

    /**
     * Both getters return the same activity; each listener has its own.
     */
    public static Activity getActivityForFeedback(PayHelpFragment payHelpFragment) {
        return payHelpFragment.activity;
    }

    public static Activity getActivityForRefund(PayHelpFragment payHelpFragment) {
        return payHelpFragment.activity;
    }
}

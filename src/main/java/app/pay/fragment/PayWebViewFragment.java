/*
 * Web payment page. start puts an id, a URL and the result listener's binder into the launch
 * intent and opens the page with an empty title. The outcome arrives through onPayResult, which
 * shows a toast and tells the presenter whether the payment succeeded.
 */
package app.pay.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.js.bean.PayResultJsBean;
import com.dalbera.plugin.lib.pay.R;

import app.activity.launch.ActivityLauncher;
import app.pay.feedback.RemoteFeedbackProxy;
import app.pay.listener.PayResultListener;
import app.pay.view.PayPresenterView;
import app.ui.fragment2.WebViewBaseFragment;
import app.ui.holder.WebViewHolder;
import app.util.ToastUtils;

public class PayWebViewFragment extends WebViewBaseFragment<RemoteFeedbackProxy, WebViewHolder> implements PayPresenterView {
    public static void start(Context context, String id, String url, PayResultListener listener) {
        Intent intent = new Intent();
        intent.putExtra("_id", id);
        intent.putExtra("url", url);
        // Only the listener's binder goes into the intent, through ActivityLauncher.putBinder.
        ActivityLauncher.putBinder(intent, listener.asBinder());
        ActivityLauncher.startWithTitleIntent(context, PayWebViewFragment.class, "", intent);
    }

    public void onCancel() {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_pay_cancel);
    }

    @Override
    public void onPayResult(PayResultJsBean resultJsBean) {
        // A null bean counts as failure, the same as one whose isPaySuc is false; both show the
        // fail toast and pass false to the presenter.
        if (resultJsBean != null && resultJsBean.isPaySuc()) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_pay_suc);
            presenter.onPayFinished(true);
        } else {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_pay_fail);
            presenter.onPayFinished(false);
        }
    }

    @Override
    public boolean isLazyLoad() {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_pay_cancel);
        return super.isLazyLoad();
    }

    @Override
    public String getPageName() {
        return "PayWebViewFragment";
    }
}

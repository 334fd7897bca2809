package app.usercenter.message;

import android.os.Bundle;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

import app.ui.page.BasePresenter;
import callback.CallbackDispatcher;
import f1.u.e.f.request.message.FeedbackDetailRequest;
import f1.u.e.f.view.message.FeedbackReplyView;

/**
 * One feedback entry and its reply, by the "_id" the page was opened with; "is_vs" asks for a
 * virtual-space feedback.
 */
public class FeedbackReplyPresenter extends BasePresenter<FeedbackReplyView> {

    private String feedbackId;
    private boolean isVs;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        feedbackId = bundle.getString("_id");
        isVs = bundle.getBoolean("is_vs");
    }

    @Override
    public void onRefresh() {
        FeedbackDetailRequest request = new FeedbackDetailRequest();
        request.setId(feedbackId);
        if (isVs) {
            request.setTypeToSpace();
        }
        sendRequest(request, new CallbackDispatcher<FeedbackReplyDetailBean>() {
            @Override
            public void onSuccess(EntityResponseBean<FeedbackReplyDetailBean> bean) {
                super.onSuccess(bean);
                view.showReplyDetail(bean.data);
                view.onClear();
            }

            @Override
            public void onFailure(EntityResponseBean<FeedbackReplyDetailBean> bean) {
                super.onFailure(bean);
                view.onDismiss2();
            }
        });
    }
}

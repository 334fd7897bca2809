/*
 * View for one feedback reply detail; it redeclares onDismiss2 from BaseListCallback.
 */
package f1.u.e.f.view.message;

import app.list.BaseListCallback;

import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

public interface FeedbackReplyView extends BaseListCallback {
    void showReplyDetail(FeedbackReplyDetailBean detail);

    @Override
    void onDismiss2();
}

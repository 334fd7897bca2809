/*
 * Fetches one feedback reply detail from feedback/get, keyed by the id set through setId.
 */
package f1.u.e.f.request.message;

import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

import request.ObjectRequest;

/**
 * 反馈详情请求
 */
public class FeedbackDetailRequest extends ObjectRequest<FeedbackReplyDetailBean> {

    public static final String TYPE_SPACE = "space";

    @Override
    public String getPath() {
        return "feedback/get";
    }

    public void setId(String id) {
        this.params.id = id;
    }

    /**
     * Writes "space" into the type field; without this call the type field is never set here.
     */
    public void setTypeToSpace() {
        this.params.type = TYPE_SPACE;
    }

}

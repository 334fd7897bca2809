/*
 * Fetches the list of feedback types from feedback/type, with list handling inherited from
 * ListRequest.
 */
package f1.u.e.f.request.feedback;

import app.model.FeedbackType;

import request.ListRequest;

/**
 * 反馈选项类型请求
 */
public class FeedbackTypeRequest extends ListRequest<FeedbackType> {

    @Override
    public String getPath() {
        return "feedback/type";
    }
}

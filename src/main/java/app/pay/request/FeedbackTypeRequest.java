/*
 * List request that fetches the feedback question options, typed on FeedbackOptionsBean.
 */
package app.pay.request;

import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;

import request.ListRequest;

public class FeedbackTypeRequest extends ListRequest<FeedbackOptionsBean> {
    @Override
    public String getPath() {
        return "order/feedback_type";
    }
}

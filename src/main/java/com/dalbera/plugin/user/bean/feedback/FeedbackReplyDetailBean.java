/*
 * Feedback detail that pairs the issue with its reply, each parsed from its own nested JSON
 * object.
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class FeedbackReplyDetailBean extends BaseBean {

    @JSONField(name = "issue")
    public FeedbackReplyDetailIssueBean issue;

    @JSONField(name = "reply")
    public FeedbackReplyDetailReplyBean reply;
}

/*
 * Reply side of a feedback detail, mapped from JSON: the reply text, a list of image strings and
 * replyTime as a long.
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import java.util.List;

public class FeedbackReplyDetailReplyBean extends BaseBean {

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "imageList")
    public List<String> imageList;

    @JSONField(name = "replyTime")
    public long replyTime;
}

/*
 * Issue side of a feedback detail, mapped from JSON: its description, a list of image strings and
 * the feedback type name.
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import java.util.List;

public class FeedbackReplyDetailIssueBean extends BaseBean {

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "imageList")
    public List<String> imageList;

    @JSONField(name = "typeName")
    public String typeName;
}

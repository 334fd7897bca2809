/*
 * Cached list of feedback types, read from and written to the feedback_type_list JSON key.
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

import app.model.FeedbackType;

import java.util.List;

public class FeedbackCacheBean extends BaseCacheBean {
    @JSONField(name = "feedback_type_list")
    public List<FeedbackType> mItemTypeBeanList;
}

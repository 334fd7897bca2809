package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
 * An official community (group, channel, page) the app links to.
 */
public class OfficialCommunityItemBean extends BaseBean {

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "url")
    public String url;
}

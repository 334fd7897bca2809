/*
 * Login response mapped by fastjson; fields missing from the JSON keep their empty-string or zero
 * defaults instead of null.
 */
package com.dalbera.plugin.login.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class UserLoginBean extends BaseBean {
    @JSONField(name = "userId")
    public String userId = "";

    @JSONField(name = "userToken")
    public String userToken = "";

    @JSONField(name = "bindEmail")
    public int bindEmail = 0;

    @JSONField(name = "displayName")
    public String displayName = "";
}

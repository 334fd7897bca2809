/*
 * Maps a device record from JSON: a numeric id, the Android ID, a gaid string and two long values.
 */
package com.dalbera.android.bean.device;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class DeviceInfo extends BaseBean {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "androidId")
    public String androidId;
    @JSONField(name = "gaid")
    public String gaid;
    @JSONField(name = "createTime")
    public long createTime;
    @JSONField(name = "birthday")
    public long birthday;
}

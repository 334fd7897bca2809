/*
 * Carries one download or install state to the web page as JSON; each key matches its field name,
 * and fields never set keep Java defaults.
 */
package com.dalbera.lib.js.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class DownloadStatusBean {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "packageName")
    public String packageName;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "statusStr")
    public String statusStr;
    @JSONField(name = "progress")
    public long progress;
    @JSONField(name = "total")
    public long total;
}

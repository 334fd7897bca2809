/*
 * Download link, update timestamp and md5 string describing one update, bound from JSON.
 */
package app.virtual.config2;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateInfo {
    @JSONField(name = "downloadUrl")
    public String downloadUrl;
    @JSONField(name = "updateTime")
    public long updateTime;
    @JSONField(name = "md5")
    public String md5;
}

/*
 * Holds the token and fileKey for an upload; both default to empty strings when the JSON lacks
 * them.
 */
package com.dalbera.lib.bean.setting;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
*  @describe 上传文件获取Token
*/
public class UploadTokenBean extends BaseBean {
    @JSONField(name = "token")
    public String token = "";

    @JSONField(name = "fileKey")
    public String fileKey = "";
}

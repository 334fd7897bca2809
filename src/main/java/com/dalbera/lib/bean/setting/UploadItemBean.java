/*
 * Adds an md5 string and the local File to the inherited token and fileKey; file has no
 * @JSONField.
 */
package com.dalbera.lib.bean.setting;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;

/**
 * 上传文件所需参数
 */
public class UploadItemBean extends UploadTokenBean {
    @JSONField(name = "md5")
    public String md5;

    public File file;
}

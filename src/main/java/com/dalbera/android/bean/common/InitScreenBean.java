/*
 * Maps a launch screen entry from JSON: the target object, image URL, screen text and auto
 * download setting.
 */
package com.dalbera.android.bean.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class InitScreenBean extends BaseBean {

    @JSONField(name = "appId")
    public int appId;
    @JSONField(name = "objectId")
    public String objectId;
    @JSONField(name = "objectType")
    public String objectType;
    @JSONField(name = "objectValue")
    public String objectValue;
    @JSONField(name = "imgUrl")
    public String imgUrl;
    @JSONField(name = "autoDownload")
    public int autoDownload;
    @JSONField(name = "openScreenDocument")
    public String openScreenDocument;

    /**
     * The constants are long while autoDownload is an int; comparing them widens the int, so
     * stored values 1 and 2 still match.
     */
    public static final long AUTO_DOWNLOAD_NO = 1;
    public static final long AUTO_DOWNLOAD_YES = 2;
}

package app.download.task.info;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.plugin.virtual_space.ui.bean.response.check.VSCheckUpdateForLightPlayItemBean;

/**
 * JSON-mapped record of an app id, an archive type and a share flag, each -1 until set; the
 * attached item bean is left out when serializing.
 */
public class LightPlayBean {
    @JSONField(name = "appId")
    public int appId = -1;

    @JSONField(name = "lightingPlayArchiveType")
    public int archiveType = -1;

    @JSONField(name = "shareFlag")
    public int shareFlag = -1;

    @JSONField(serialize = false)
    public VSCheckUpdateForLightPlayItemBean lightPlayItem;
}

/*
 * Goods record that fastjson maps from JSON keys and that GoodsDetailDialog displays; it also
 * extends DefaultProgress. Each getter passes its field through StringUtils.emptyIfNullOrEmpty.
 */
package app.floating.model;

import com.alibaba.fastjson.annotation.JSONField;

import app.download.task.DefaultProgress;
import app.util.StringUtils;

public class FloatingGoods extends DefaultProgress {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "objectName")
    public String objectName;

    @JSONField(name = "objectLocation")
    public String objectLocation;

    @JSONField(name = "buildLocation")
    public String buildLocation;

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "nickName")
    public String nickName;

    /**
     * Has no getter; GoodsDetailDialog hands it directly to ImageLoader as the picture model.
     */
    @JSONField(name = "image")
    public String image;


    public String getBuildLocation() {
        return StringUtils.emptyIfNullOrEmpty(buildLocation);
    }

    public String getDescription() {
        return StringUtils.emptyIfNullOrEmpty(description);
    }

    public String getId() {
        return StringUtils.emptyIfNullOrEmpty(id);
    }

    public String getNickName() {
        return StringUtils.emptyIfNullOrEmpty(nickName);
    }

    public String getObjectLocation() {
        return StringUtils.emptyIfNullOrEmpty(objectLocation);
    }

    public String getObjectName() {
        return StringUtils.emptyIfNullOrEmpty(objectName);
    }
}

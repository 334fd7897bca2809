/*
 * Material entry within FloatingBook.objectList, mapped by fastjson. FoodsDetailDialog shows its
 * image and name, and on a click passes the whole object to the DataCallback.
 */
package app.floating.model;

import com.alibaba.fastjson.annotation.JSONField;

import app.util.StringUtils;

public class FloatingObject{
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "objectName")
    public String objectName;

    @JSONField(name = "image")
    public String image;

    public String getObjectName() {
        return StringUtils.emptyIfNullOrEmpty(objectName);
    }

}

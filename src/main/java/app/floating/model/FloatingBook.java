/*
 * Book record that fastjson fills using the JSONField names, and that FoodsDetailDialog displays.
 * The string getters pass their fields through StringUtils.emptyIfNullOrEmpty, while image and
 * objectList are read as raw fields.
 */
package app.floating.model;

import com.alibaba.fastjson.annotation.JSONField;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FloatingBook {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "bookName")
    public String bookName;

    @JSONField(name = "bookLocation")
    public String bookLocation;

    @JSONField(name = "buildLocation")
    public String buildLocation;

    @JSONField(name = "nickName")
    public String nickName;

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "image")
    public String image;

    /**
     * Starts as an empty list, so a book built without objectList data has no entries rather than
     * a null list. FoodsDetailDialog shows at most its first two.
     */
    @JSONField(name = "objectList")
    public List<FloatingObject> objectList = new ArrayList<>();

    public String getBookLocation() {
        return StringUtils.emptyIfNullOrEmpty(bookLocation);
    }

    public String getBookName() {
        return StringUtils.emptyIfNullOrEmpty(bookName);
    }

    public String getBuildLocation() {
        return StringUtils.emptyIfNullOrEmpty(buildLocation);
    }

    public String getDescription() {
        return StringUtils.emptyIfNullOrEmpty(description);
    }

    public String getNickName() {
        return StringUtils.emptyIfNullOrEmpty(nickName);
    }
}

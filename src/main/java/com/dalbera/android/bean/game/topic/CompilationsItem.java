/*
 * Holds a game collection, read by fastjson, which accepts banner or imageUrl, and title or name,
 * as alternative JSON keys. Equality and hashing use only id, imageUrl and title. So two items
 * that differ only in counts, description, icons or isFromDiscover are equal, and they collide as
 * keys in hashed collections.
 */
package com.dalbera.android.bean.game.topic;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompilationsItem extends BaseBean {

    /**
     * One list shared by all instances as the fallback for a null icon list.
     */
    private final static List<String> DEFAULT = new ArrayList<>();

    @JSONField(name = "description")
    public String desc;
    @JSONField(name = "id")
    public String id;

    @JSONField(alternateNames = {"banner", "imageUrl"}, name = "banner")
    public String imageUrl;

    @JSONField(name = "collectCount")
    public int likeCount;
    @JSONField(name = "appCount")
    public int totalCount;


    @JSONField(name = "iconList")
    public List<String> gamePicList;
    @JSONField(alternateNames = {"title", "name"}, name = "title")
    public String title;

    public boolean isFromDiscover = false;

    /**
     * Replaces a null icon list with the shared DEFAULT, so callers always receive a non-null
     * list.
     */
    public List<String> getGamePicList() {
        if (gamePicList == null) {
            gamePicList = DEFAULT;
        }
        return gamePicList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompilationsItem that = (CompilationsItem) o;
        return Objects.equals(id, that.id) && Objects.equals(imageUrl, that.imageUrl) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, imageUrl, title);
    }
}

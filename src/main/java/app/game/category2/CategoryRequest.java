/*
 * Paged request for game-and-tag beans filtered by code, category, tab, tag, publisher, a filter
 * code/value pair and a source. It holds four endpoint paths as constants but does not override
 * getPath, so the inherited getPath decides which path is used.
 */
package app.game.category2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class CategoryRequest extends PagedRequest<GameInfoAndTagBean> {

    public static final String CATEGORY_PATH = "game/info/category";

    public static final String TAG_PATH = "game/info/tag";

    public static final String AREA_PATH = "game/info/area";

    public static final String PUBLISHER_PATH = "game/info/publisher";

    public void setCode(String code) {
        params.code = code;
    }

    public void setCategoryId(String categoryId) {
        params.categoryId = categoryId;
    }

    public void setTabType(String tabType) {
        params.tabType = tabType;
    }

    public void setTagId(String tagId) {
        params.tagId = tagId;
    }

    public void setPublisherId(String publisherId) {
        params.publisherId = publisherId;
    }

    public void setFilterCode(String filterCode) {
        params.filterCode = filterCode;
    }

    public void setFilterValue(String filterValue) {
        params.filterValue = filterValue;
    }

    /**
     * source is stored as an int, while every other setter here stores a String.
     */
    public void setSource(int source) {
        params.source = source;
    }

}

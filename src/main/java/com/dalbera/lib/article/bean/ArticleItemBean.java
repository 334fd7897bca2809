/*
 * Article list entry that fastjson fills from JSON; several keys map to fields with different
 * names (intro → desc, coverImage → cover, categoryName → tag, releaseTime → time).
 * buildArticleList loads the list from a bundled asset through LibApplication.instance, so it
 * works only after the application's onCreate has run. getTag and getTimeInfo turn fields into
 * display text.
 */
package com.dalbera.lib.article.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;

import app.util.FileUtils;
import app.util.TimeFormatter;

import java.util.List;

public class ArticleItemBean extends BaseBean {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "intro")
    public String desc;
    @JSONField(name = "coverImage")
    public String cover;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "author")
    public String author;
    @JSONField(name = "categoryId")
    public String categoryId;
    @JSONField(name = "categoryName")
    public String tag;
    @JSONField(name = "releaseTime")
    public long time;

    /**
     * Built on the first getTimeInfo call and reused afterwards, so later changes to `time` or
     * `author` do not show up in it.
     */
    private StringBuilder timeAndNameInfo;

    /**
     * 从 article_list.json 读取文章列表
     */
    public static List<ArticleItemBean> buildArticleList() {
        return FileUtils.readAssetJsonList(LibApplication.instance, "article_list.json", ArticleItemBean.class);
    }

    /**
     * A null `tag` yields "# null".
     */
    public String getTag() {
        return "# " + tag;
    }

    /**
     * Returns the cached builder itself, so a caller that appends to it also changes what every
     * later call returns.
     */
    public StringBuilder getTimeInfo() {
        if (timeAndNameInfo == null) {
            timeAndNameInfo = new StringBuilder();
            timeAndNameInfo.append(TimeFormatter.formatRelativeTime(time));
            timeAndNameInfo.append(" · ");
            timeAndNameInfo.append(author);
        }
        return timeAndNameInfo;
    }
}

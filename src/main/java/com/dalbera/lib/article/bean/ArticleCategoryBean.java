/*
 * Data holder for an article category that fastjson fills from the JSON keys "id" and "name".
 */
package com.dalbera.lib.article.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class ArticleCategoryBean extends BaseBean {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;
}

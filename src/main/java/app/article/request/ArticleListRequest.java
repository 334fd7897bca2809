/*
 * Paged article request with a category filter. It fixes no path of its own, so callers set one,
 * such as the list, hot or latest path below.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleItemBean;

import request.PagedRequest;

public class ArticleListRequest extends PagedRequest<ArticleItemBean> {

    public static final String LIST_ACTION = "article/list";
    public static final String HOT_ACTION = "article/hot";
    public static final String LATEST_ACTION = "article/latest";

    public void setCategoryId(String category) {
        this.params.categoryId = category;
    }

}

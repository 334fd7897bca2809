/*
 * Paged request to the collected-articles endpoint, yielding ArticleItemBean pages.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleItemBean;

import request.PagedRequest;

public class CollectListRequest extends PagedRequest<ArticleItemBean> {
    @Override
    public String getPath() {
        return "article/collectList";
    }
}

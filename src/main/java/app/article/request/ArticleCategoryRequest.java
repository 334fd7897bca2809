/*
 * List request for the article category endpoint, answered with ArticleCategoryBean entries.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import request.ListRequest;

public class ArticleCategoryRequest extends ListRequest<ArticleCategoryBean> {

    @Override
    public String getPath() {
        return "article/category";
    }
}

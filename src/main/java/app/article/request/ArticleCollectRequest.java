/*
 * Request that marks one article as collected at the collect endpoint, answered with a String.
 */
package app.article.request;

import request.ObjectRequest;

public class ArticleCollectRequest extends ObjectRequest<String> {

    public void setArticleId(String articleId) {
        this.params.articleId = articleId;
    }

    @Override
    public String getPath() {
        return "article/collect";
    }
}

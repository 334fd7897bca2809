/*
 * Asks the collect-flag endpoint whether one article is collected, answered with a Boolean.
 */
package app.article.request;

import request.ObjectRequest;

public class CollectFlagRequest extends ObjectRequest<Boolean> {

    public void setArticleId(String articleId) {
        this.params.articleId = articleId;
    }

    @Override
    public String getPath() {
        return "article/collectFlag";
    }
}

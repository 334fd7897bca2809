/*
 * Request to the cancel-collect endpoint for one article id, answered with a String message.
 */
package app.article.request;

import request.ObjectRequest;

public class ArticleCancelCollectRequest extends ObjectRequest<String> {

    public void setArticleId(String articleId) {
        this.params.articleId = articleId;
    }

    @Override
    public String getPath() {
        return "article/cancel_collect";
    }
}

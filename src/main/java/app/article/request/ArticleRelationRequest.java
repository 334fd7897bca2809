/*
 * Paged request for the articles related to one game, keyed by the game id set before sending.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleItemBean;

import request.PagedRequest;

public class ArticleRelationRequest extends PagedRequest<ArticleItemBean> {

    public void setGameId(String gameId) {
        this.params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/relationArticle";
    }
}

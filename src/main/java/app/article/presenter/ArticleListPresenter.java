/*
 * Loads pages of one category's articles by building an ArticleListRequest from the saved action
 * path and category id, then sending it with the inherited page callback. Both fields are read
 * from the saved bundle in restoreState, so that call must come before loadPage.
 */
package app.article.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.article.request.ArticleListRequest;
import app.article.view.ArticleRelationView;

public class ArticleListPresenter extends ArticlePresenterBase<ArticleRelationView> {

    public String articleId;
    public String action;

    @Override
    public void loadPage(int pageNum) {
        ArticleListRequest request = new ArticleListRequest();
        // A null or empty action falls back to the list path and is stored, so later pages reuse
        // that path.
        if (TextUtils.isEmpty(action)) {
            action = ArticleListRequest.LIST_ACTION;
        }
        request.setPath(action);
        request.setCategoryId(articleId);
        request.withPage(pageNum);
        sendRequest(request, pageCallback);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        this.action = savedInstanceState.getString("action");
        this.articleId = savedInstanceState.getString("_id");
    }

    public String getArticleId() {
        return articleId;
    }
}

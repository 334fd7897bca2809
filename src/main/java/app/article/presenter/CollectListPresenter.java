/*
 * Loads collected articles page by page, sending each CollectListRequest through the inherited
 * page callback.
 */
package app.article.presenter;

import app.article.request.CollectListRequest;
import app.article.view.CollectListView;

import request.PagedRequest;

import com.dalbera.lib.article.bean.ArticleItemBean;

public class CollectListPresenter extends ArticlePresenterBase<CollectListView> {

    @Override
    public void loadPage(int pageNum) {
        PagedRequest<ArticleItemBean> request = new CollectListRequest();
        request.withPage(pageNum);
        sendRequest(request, pageCallback);
    }
}

/*
 * Tracks whether the article in a web page is collected and toggles that state on the server.
 * restoreState supplies the article id. onRefresh reloads the page and, when logged in, fetches
 * the flag. toggleCollect sends a collect or cancel request based on the cached flag. The flag
 * changes only when a success response arrives, and each change is pushed to the view.
 */
package app.article.presenter;

import android.os.Bundle;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import app.article.request.ArticleCancelCollectRequest;
import app.article.request.ArticleCollectRequest;
import app.article.request.CollectFlagRequest;
import app.article.view.ArticleCollectView;
import app.util.ToastUtils;

import callback.CallbackDispatcher;

import app.ui.page.web.WebViewBasePresenter;

public class CollectPresenter extends WebViewBasePresenter<ArticleCollectView> {

    private String articleId;
    /**
     * Starts false, so a toggle made before any flag fetch sends a collect request.
     */
    private boolean collected;

    /**
     * Picks the request from the cached flag, which flips only in onSuccess. Repeated taps before
     * a reply arrives therefore send the same request type.
     */
    public void toggleCollect() {
        if (collected) {
            ArticleCancelCollectRequest request = new ArticleCancelCollectRequest();
            request.setArticleId(articleId);
            sendRequest(request, new CallbackDispatcher<String>() {
                @Override
                public void onFinish(EntityResponseBean<String> response) {
                    // The server's message is toasted from onFinish, separately from the state
                    // change made in onSuccess.
                    ToastUtils.getInstance().showLongToast(response.msg);
                }

                @Override
                public void onSuccess(EntityResponseBean<String> response) {
                    collected = false;
                    view.onCollectStateChanged(collected);
                }
            });
        } else {
            ArticleCollectRequest request = new ArticleCollectRequest();
            request.setArticleId(articleId);
            sendRequest(request, new CallbackDispatcher<String>() {
                @Override
                public void onFinish(EntityResponseBean<String> response) {
                    ToastUtils.getInstance().showLongToast(response.msg);
                }

                @Override
                public void onSuccess(EntityResponseBean<String> response) {
                    collected = true;
                    view.onCollectStateChanged(collected);
                }
            });
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // The id must be restored before toggleCollect or onRefresh, because both send it.
        this.articleId = savedInstanceState.getString("_id");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The collected flag is only fetched when logged in; otherwise it keeps its last value.
        if (LibApplication.instance.isLoggedIn()) {
            CollectFlagRequest request = new CollectFlagRequest();
            request.setArticleId(articleId);
            sendRequest(request, new CallbackDispatcher<Boolean>() {
                @Override
                public void onSuccess(EntityResponseBean<Boolean> response) {
                    collected = response.data;
                    view.onCollectStateChanged(collected);
                }
            });
        }
    }
}

/*
 * On refresh, fetches the article category list and hands it to the view, or calls the view's
 * dismiss hook when the request fails.
 */
package app.article.presenter;

import com.dalbera.lib.article.bean.ArticleCategoryBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.article.request.ArticleCategoryRequest;
import app.article.view.CategoryView;
import app.ui.page.FragmentPager;

import callback.CallbackDispatcher;

import java.util.List;

public class CategoryPresenter extends FragmentPager<CategoryView> {

    @Override
    public void onRefresh() {
        ArticleCategoryRequest request = new ArticleCategoryRequest();
        sendRequest(request, new CallbackDispatcher<List<ArticleCategoryBean>>() {

            @Override
            public void onFailure(EntityResponseBean<List<ArticleCategoryBean>> response) {
                // A failed request only triggers this dismiss hook; no categories are shown or
                // cleared.
                view.onDismiss2();
            }

            @Override
            public void onSuccess(EntityResponseBean<List<ArticleCategoryBean>> response) {
                // The category list in the response goes to the view as received.
                view.showCategories(response.data);
            }
        });
    }
}

/*
 * Loads the game category page and passes the result to the view. A loading state is shown first,
 * then the view gets either onCategoryLoaded or onCategoryFailed.
 */
package app.game.category3;

import com.dalbera.android.bean.data.GameCategoryData;
import com.dalbera.lib.bean.EntityResponseBean;

import game.category.GameCategoryView;
import app.game.home.GameCategoryPage;
import app.ui.page.BasePresenter;
import callback.CallbackDispatcher;

public class CategoryFragment extends BasePresenter<GameCategoryView> {

    @Override
    public void onRefresh() {
        showLoading();
        sendRequest(new GameCategoryPage(), new CallbackDispatcher<GameCategoryData>() {
            @Override
            public void onFailure(EntityResponseBean<GameCategoryData> callback) {
                // The dispatcher's own handling runs before the view is told, on both the failure
                // and the success path.
                super.onFailure(callback);
                view.onCategoryFailed(callback);
            }

            @Override
            public void onSuccess(EntityResponseBean<GameCategoryData> callback) {
                super.onSuccess(callback);
                view.onCategoryLoaded(callback);
            }
        });
    }
}

/*
 * Loads the category screen in one composite call made of three sub-requests: hot categories, game
 * categories and app categories. onBeforeExecute queues them in that order. onItemResult then
 * routes each finished response into the matching GameCategoryData field, by checking which
 * request instance it came from. No per-item work is done on the main thread.
 */
package app.game.home;

import com.dalbera.android.bean.data.GameCategoryData;
import com.dalbera.lib.bean.EntityResponseBean;

import app.game.category2.CategoryListRequest;
import app.game.category2.HotClassifyRequest;
import request.ApiRequest;
import request.CompositeRequest;

public class GameCategoryPage extends CompositeRequest<GameCategoryData> {

    public HotClassifyRequest hotCategoryRequest = new HotClassifyRequest();

    public CategoryListRequest gameCategoryRequest = new CategoryListRequest();

    public CategoryListRequest appCategoryRequest = new CategoryListRequest();

    @Override
    public void onBeforeExecute() {
        requests.add(hotCategoryRequest);
        requests.add(gameCategoryRequest);
        // The app list uses the same request type as the game list, and only this call tells the
        // two apart.
        appCategoryRequest.setDefaultType();
        requests.add(appCategoryRequest);
    }

    @Override
    public void onItemResult(EntityResponseBean<GameCategoryData> content, ApiRequest request, EntityResponseBean result, int index) {
        // Results are matched by request identity through equals; the index argument is not used.
        if (request.equals(hotCategoryRequest)) {
            content.data.hotCategoryItemList = result;
        } else if (request.equals(gameCategoryRequest)) {
            content.data.gameCategoryList = result;
        } else if (request.equals(appCategoryRequest)) {
            content.data.appCategoryList = result;
        }
    }

    @Override
    public void onItemMainThread(EntityResponseBean<GameCategoryData> content, ApiRequest request, EntityResponseBean result, int index) {

    }
}

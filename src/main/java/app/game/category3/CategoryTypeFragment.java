/*
 * Fetches the filter types for one category, tag, area tag or publisher and passes them to the
 * view. restoreState reads the target from the saved bundle. onRefresh then picks which identifier
 * goes into the request from the category type.
 */
package app.game.category3;

import android.os.Bundle;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.category.GameCategoryTypeBean;
import com.dalbera.lib.bean.EntityResponseBean;

import game.category.GameCategoryTypeView;
import app.game.category2.FilterGetRequest;
import app.ui.page.FragmentPager;
import callback.CallbackDispatcher;

import java.util.List;

public class CategoryTypeFragment extends FragmentPager<GameCategoryTypeView> {

    public String categoryId;
    public String categoryType;
    public String categoryAlias;
    public boolean fromDiscover;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // These values come from the bundle passed in, not from the fragment arguments. Missing
        // keys leave them null.
        categoryId = bundle.getString("_id");
        categoryType = bundle.getString("type");
        categoryAlias = bundle.getString("alias");
        fromDiscover = bundle.getBoolean("is_from_discover");
    }

    @Override
    public void onRefresh() {
        FilterGetRequest req = new FilterGetRequest();
        // App categories, game categories, game tags and publishers all send the id. Only area
        // tags send the alias.
        if(AdBean.isAppCategory(categoryType) || AdBean.isGameCategory(categoryType)){
            req.setCode(categoryId);
        } else if(AdBean.isTag(categoryType)){
            req.setCode(categoryId); // 游戏标签
        } else if(AdBean.isAreaTag(categoryType)){
            req.setCode(categoryAlias); // 分区下的标签(区别于上面的游戏标签)
        } else if(AdBean.isPublisher(categoryType)){
            req.setCode(categoryId);
        }
        // A type matching none of the branches above sends the request with no code set, but with
        // its type.
        req.setType(categoryType);
        sendRequest(req, new CallbackDispatcher<List<GameCategoryTypeBean>>() {
            @Override
            public void onFailure(EntityResponseBean<List<GameCategoryTypeBean>> callback) {
                // The error path shows the error state; the data path shows the types.
                view.onDismiss2();
            }

            @Override
            public void onSuccess(EntityResponseBean<List<GameCategoryTypeBean>> callback) {
                // The view gets the three identifiers used for the request along with the data, so
                // it can build filter pages for the same target.
                view.showCategoryTypes(categoryId, categoryType, categoryAlias, callback.data);
            }
        });
    }
}

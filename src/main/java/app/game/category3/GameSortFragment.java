/*
 * Pages through the games of one category, tag, area or publisher. A user-chosen sort can narrow
 * the list. restoreState reads the target, the tab, the filter code and the sort options from the
 * bundle. loadPage picks the request path and id field from the category type. setSelectedSort
 * changes what the next loadPage sends.
 */
package app.game.category3;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;

import game.category.GameSortView;
import app.game.category2.CategoryRequest;
import app.game.CodeBaseFragment;
import app.network.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GameSortFragment extends CodeBaseFragment<GameSortView> {

    public static final int SORT_MODE_OFF = 0;
    public static final int SORT_MODE_ON = 1;


    private String targetId;
    private String categoryType;
    private String categoryAlias;
    private String tabId;
    private String filterType;
    private List<GameSortTypeBean> sortTypes;
    private GameSortTypeBean selectedSort;
    private boolean fromDiscover;

    /**
     * The sort list is replaced with an empty list when parsing gave nothing, so showSortTypes
     * never gets null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null == sortTypes){
            sortTypes = new ArrayList<>();
        }
        view.showSortTypes(sortTypes);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        targetId = bundle.getString("_id");
        categoryType = bundle.getString("type");
        categoryAlias = bundle.getString("alias");
        tabId = bundle.getString("tab_id");
        filterType = bundle.getString("filter_type");
        String sortJson = bundle.getString("playmods_data");
        // The sort options arrive as JSON text and are parsed here. The result can be null, which
        // onResume handles.
        sortTypes = JsonParser.getInstance().parseList(sortJson, GameSortTypeBean.class);
        fromDiscover = bundle.getBoolean("is_from_discover");
    }

    @Override
    public void loadPage(int page) {
        CategoryRequest req = new CategoryRequest();
        // Each type fills a different id field and path. For example, a tag sends its id as the
        // tag id to "game/info/tag".
        if(AdBean.isAppCategory(categoryType) || AdBean.isGameCategory(categoryType)){
            req.setCategoryId(targetId);
            req.setPath("game/info/category");
        } else if(AdBean.isTag(categoryType)){
            req.setTagId(targetId); // 游戏标签Id
            req.setPath("game/info/tag");
        } else if(AdBean.isAreaTag(categoryType)){
            req.setCode(categoryAlias); // 分区Code
            req.setPath("game/info/area");
        } else if(AdBean.isPublisher(categoryType)){
            req.setPublisherId(targetId);
            req.setPath("game/info/publisher");
        } else {
            // For an unknown type no request is sent, so pageCallback is never called for this
            // page.
            return;
        }

        // The tab type is sent only when a tab id was supplied.
        if(!TextUtils.isEmpty(tabId)){
            req.setTabType(tabId);
        }

        // A filter is sent only once a sort has been chosen. It pairs the sort's id with the
        // filter code from the bundle.
        if(selectedSort != null){
            req.setFilterValue(selectedSort.id);
            req.setFilterCode(filterType);
        }
        req.withPage(page);
        // The source is 1 when the screen was opened from discover, otherwise 0.
        req.setSource(fromDiscover ? 1 : 0);
        sendRequest(req, pageCallback);
    }


    /**
     * Only stores the choice. The list changes on the next loadPage.
     */
    public void setSelectedSort(GameSortTypeBean bean) {
        this.selectedSort = bean;
    }

}

/*
 * Holds the saved index and tab index of the ranking type page and, on each refresh, requests the
 * ranking areas. A successful response becomes two ranking types, the app's own and Google, each
 * with its own area list, default area and two categories of sort items, shown with the default
 * country before view.onClear runs; failure only dismisses the view.
 */
package app.ranking.home.sort;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.android.bean.game.ranking.HomeRankingAreaBean;
import com.dalbera.android.bean.game.ranking.HomeRankingCategoryItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeSortItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import app.game.ranking.CountryRankingRequest;
import app.ui.page.BasePresenter;
import callback.CallbackDispatcher;
import game.ranking.home.RankingTypeView;

import java.util.ArrayList;
import java.util.List;

public class RankingTypePresenter extends BasePresenter<RankingTypeView> {

    public int index = 0;

    public int tabIndex = 0;


    @Override
    public void restoreState(Bundle save) {
        super.restoreState(save);
        // getInt returns 0 for an absent key, matching the field defaults; save must be non-null.
        this.index = save.getInt("index");
        this.tabIndex = save.getInt("tab_index");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        sendRequest(new CountryRankingRequest(), new CallbackDispatcher<HomeRankingAreaBean>() {
            @Override
            public void onFailure(EntityResponseBean<HomeRankingAreaBean> response) {
                view.onDismiss2();
            }

            @Override
            public void onSuccess(EntityResponseBean<HomeRankingAreaBean> response) {
                // The ranking types are built from the response on the success callback, while the
                // failure callback only dismisses the view.
                RankingTypePresenter.this.buildRankingTypes(response.data);
                view.onClear();
            }
        });
    }

    /**
     * Sets areaCode to country when some area id equals it, otherwise to the first area's id if
     * areaCode is still empty; with no areas it is left as is. Example: areas us and br with
     * country br give br, with country jp give us. A null country matches nothing and falls back
     * to the first area.
     */
    private void selectDefaultArea(HomeRankingTypeItemBean item, String country) {
        int size = item.areaList.size();
        for (int i = 0 ; i < size ; i++) {
            if (item.areaList.get(i).id.equals(country)) {
                item.areaCode = country;
                break;
            }
        }
        if (TextUtils.isEmpty(item.areaCode)) {
            if (!item.areaList.isEmpty()) {
                item.areaCode = item.areaList.get(0).id;
            }
        }
    }

    /**
     * Builds the list the view shows, own ranking first and Google second; both items pick their
     * default area from area.defaultCountry.
     */
    private void buildRankingTypes(HomeRankingAreaBean area) {
        List<HomeRankingTypeItemBean> items = new ArrayList<>();

        // Tab type by category row: row 0 gets 1 and row 1 gets 2, in both items.
        int[] tabTypes = new int[]{1, 2};

        HomeRankingTypeItemBean item;
        HomeRankingCategoryItemBean categoryItem;
        HomeRankingTypeSortItemBean sortItem;

        item = new HomeRankingTypeItemBean();
        // Rows of list codes, one row per category; column j takes its title from
        // gameTypeTitles[j], so each row needs no more entries than there are titles. Example: row
        // 1, column 2 gives that row's third code with the third title and tabType 2.
        String[][] gameTypes = new String[][]{
            new String[]{"new-game-download-ranking-list", "new-game-ranking-list", "download-ranking-list",},
            new String[]{"new-app-download-ranking-list", "new-app-ranking-list", "app-download-ranking-list",},
        };
        int[] gameTypeTitles = new int[]{
            R.string.playmods_home_ranking_item_type_1,
            R.string.playmods_home_ranking_item_type_2,
            R.string.playmods_home_ranking_item_type_3,
        };
        item.areaList = area.pm;
        item.title = LibApplication.instance.getResources().getString(com.bradaro.api.R.string.app_name);
        item.type = "PLAY_MODS";
        this.selectDefaultArea(item, area.defaultCountry);
        for (int i = 0; i < gameTypes.length; i++) {
            categoryItem = new HomeRankingCategoryItemBean();
            for (int j = 0; j < gameTypes[i].length; j++) {
                sortItem = new HomeRankingTypeSortItemBean();
                sortItem.code = String.valueOf(gameTypes[i][j]);
                sortItem.type = "pm";
                sortItem.title = this.activity.getResources().getString(gameTypeTitles[j]);
                sortItem.tabType = tabTypes[i];
                categoryItem.sortTypeList.add(sortItem);
            }
            item.categoryList.add(categoryItem);
        }
        items.add(item);

        item = new HomeRankingTypeItemBean();
        item.areaList = area.google;
        item.title = LibApplication.instance.getResources().getString(R.string.playmods_190_home_ranking_type_google);
        item.type = "GOOGLE";
        this.selectDefaultArea(item, area.defaultCountry);
        // Google codes are the numbers 1 to 4 as strings, shared by both categories; only tabType
        // differs between them.
        int[] googleTypes = new int[]{1, 2, 3, 4};
        int[] googleTypeTitles = new int[]{
            R.string.playmods_190_home_ranking_type_google_market_1,
            R.string.playmods_190_home_ranking_type_google_market_2,
            R.string.playmods_190_home_ranking_type_google_market_3,
            R.string.playmods_190_home_ranking_type_google_market_4,
        };
        // The category count comes from gameTypes.length, two, so the Google item also gets two
        // categories of four sort items each.
        for (int i = 0; i < gameTypes.length; i++) {
            categoryItem = new HomeRankingCategoryItemBean();
            for (int j = 0; j < googleTypes.length; j++) {
                sortItem = new HomeRankingTypeSortItemBean();
                sortItem.code = String.valueOf(googleTypes[j]);
                sortItem.type = "google";
                sortItem.title = this.activity.getResources().getString(googleTypeTitles[j]);
                sortItem.tabType = tabTypes[i];
                categoryItem.sortTypeList.add(sortItem);
            }
            item.categoryList.add(categoryItem);
        }
        items.add(item);

        this.view.showRankingTypes(area.defaultCountry, items);
    }
}

/*
 * List callback view that receives the ranking type items together with a default country value in
 * the same call.
 */
package game.ranking.home;

import app.list.BaseListCallback;

import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;

import java.util.List;

public interface RankingTypeView extends BaseListCallback {
    void showRankingTypes(String defaultCountry, List<HomeRankingTypeItemBean> list);
}

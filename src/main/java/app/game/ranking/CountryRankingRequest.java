/*
 * Single-object request to ranking/country returning an area ranking bean, with no parameters set
 * by this class.
 */
package app.game.ranking;

import com.dalbera.android.bean.game.ranking.HomeRankingAreaBean;

import request.ObjectRequest;

public class CountryRankingRequest extends ObjectRequest<HomeRankingAreaBean> {

    @Override
    public String getPath() {
        return "ranking/country";
    }
}

/*
 * Paged request to ranking/pm returning game-and-tag beans for a code, country and tab; setTabType
 * sends its int as text, so 3 becomes "3".
 */
package app.game.ranking;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class PmRankingRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setCode(String code) {
        params.code = code;
    }

    public void setCountry(String country) {
        params.country = country;
    }

    public void setTabType(int tabType) {
        params.tabType = String.valueOf(tabType);
    }

    @Override
    public String getPath() {
        return "ranking/pm";
    }
}

/*
 * Paged request to ranking/google returning game-and-tag beans filtered by country, rank type and
 * tab.
 */
package app.game.ranking;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class GoogleRankingRequest extends PagedRequest<GameInfoAndTagBean> {

    public static final int FIRST_TAB = 1;
    public static final int SECOND_TAB = 2;
    public static final int THIRD_TAB = 3;
    public static final int FOURTH_TAB = 4;

    public void setCountry(String country) {
        params.country = country;
    }

    public void setRankType(String rankType) {
        params.rankType = rankType;
    }

    /**
     * The tab number is sent as text, so SECOND_TAB goes out as "2"; any int is accepted, not only
     * the four constants.
     */
    public void setTabType(int type) {
        params.tabType = String.valueOf(type);
    }

    @Override
    public String getPath() {
        return "ranking/google";
    }
}

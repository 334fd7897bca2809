/*
 * Paged search request that sends a query name, a tab type and a filter code/value pair to
 * game/info/v1.7_1/search. Each setter stores its string unchanged.
 */
package app.game.search;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class GameSearchRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setName(String name) {
        params.name = name;
    }

    public void setTabType(String tabType) {
        params.tabType = tabType;
    }

    public void setFilterCode(String filterCode) {
        params.filterCode = filterCode;
    }

    public void setFilterValue(String filterValue) {
        params.filterValue = filterValue;
    }

    @Override
    public String getPath() {
        return "game/info/v1.7_1/search";
    }
}

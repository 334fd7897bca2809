package app.request.api;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.network.api.GameApi;
import request.PagedRequest;

/**
 * Paged games of one area (a server-made list such as "games-you-may-likes"), picked by its code.
 */
public class GameInfoAreaRequest extends PagedRequest<GameInfoAndTagBean> {

    public static final String GAMES_YOU_MAY_LIKE = "games-you-may-likes";

    public void setCode(String code) {
        params.code = code;
    }

    @Override
    public String getPath() {
        return GameApi.GAME_AREA;
    }

    /**
     * The target of the "You may like" blocks' title: the whole area as a category page.
     */
    public static AdBean getAdBean() {
        AdBean bean = new AdBean();
        bean.type = AdType.area.name();
        bean.objValue = GAMES_YOU_MAY_LIKE;
        bean.name = LibApplication.instance.getString(net.pro.playmods.R.string.playmods_text_game_search_recommend_title);
        return bean;
    }
}

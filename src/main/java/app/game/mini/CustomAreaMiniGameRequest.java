/*
 * Paged request to mini/game/getGameByCustomArea returning mini game beans for one area code.
 * setCode passes its string through unchanged, so a constant below is sent word for word, spaces
 * included.
 */
package app.game.mini;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import request.PagedRequest;

public class CustomAreaMiniGameRequest extends PagedRequest<MiniGameBean> {
    //"code": "Popular Games/New Games/Featured Games/Top Games"
    public static final String POPULAR_GAMES = "Popular Games";
    public static final String NEW_GAMES = "New Games";
    public static final String FEATURED_GAMES = "Featured Games";
    public static final String TOP_GAMES = "Top Games";

    public void setCode(String code) {
        params.code = code;
    }

    @Override
    public String getPath() {
        return "mini/game/getGameByCustomArea";
    }
}

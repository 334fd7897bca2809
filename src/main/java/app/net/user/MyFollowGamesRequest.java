/*
 * Pages through GameInfoAndTagBean items from the followed-games path, with no parameters set
 * here.
 */
package app.net.user;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class MyFollowGamesRequest extends PagedRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "user/getMyFollowGames";
    }
}

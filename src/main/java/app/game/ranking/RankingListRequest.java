/*
 * Single-object request to ranking/list returning a discover rank bean, with no parameters set by
 * this class.
 */
package app.game.ranking;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;

import request.ObjectRequest;

public class RankingListRequest extends ObjectRequest<GameDiscoverRankBean> {

    @Override
    public String getPath() {
        return "ranking/list";
    }
}

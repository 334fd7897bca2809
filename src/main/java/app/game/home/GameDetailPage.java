/*
 * Builds a game's detail screen from up to four sub-requests: game details, same-category
 * recommendations, a developer-related list and follow status. All of them are created fresh in
 * onBeforeExecute. setGameId has to be called before execution, because every sub-request is built
 * from the stored id. Each sub-request is also kept in a field, so that onItemResult can tell the
 * results apart and store each one in the matching GameDetailData field.
 */
package app.game.home;

import com.dalbera.android.bean.data.GameDetailData;
import com.dalbera.lib.bean.EntityResponseBean;

import app.game.info2.GameDeveloperOtherRequest;
import app.game.info2.GameDetailRequest;
import app.game.info2.GameFollowStatusRequest;
import app.game.info2.SameCategoryRecommendRequest;
import request.ApiRequest;
import request.CompositeRequest;
import user.cache.UserCache;

public class GameDetailPage extends CompositeRequest<GameDetailData> {

    // 游戏ID
    private String gameId;

    /**
     * These hold the sub-requests queued by the most recent onBeforeExecute. They are used only to
     * match incoming results to their target fields.
     */
    private GameDetailRequest detailRequest;

    private SameCategoryRecommendRequest recommendRequest;

    private GameDeveloperOtherRequest companyRequest;

    private GameFollowStatusRequest collectRequest;

    @Override
    public void onBeforeExecute() {
        GameDetailRequest detailRequest = new GameDetailRequest();
        detailRequest.setGameId(gameId);
        this.requests.add(detailRequest);
        // Of all the sub-requests, only the detail request is also registered in failedRequests.
        this.failedRequests.add(detailRequest);
        this.detailRequest = detailRequest;
        SameCategoryRecommendRequest recommendRequest = new SameCategoryRecommendRequest();
        recommendRequest.setGameId(gameId);
        this.requests.add(recommendRequest);
        this.recommendRequest = recommendRequest;
        GameDeveloperOtherRequest companyRequest = new GameDeveloperOtherRequest();
        companyRequest.setDeveloperId(gameId);
        this.requests.add(companyRequest);
        this.companyRequest = companyRequest;
        // The follow-status request is queued only for a logged-in user. Otherwise only three
        // sub-requests run, and this page does not fill mCollectResponseBean.
        if (UserCache.getInstance().isLoggedIn()) {
            GameFollowStatusRequest collectRequest = new GameFollowStatusRequest();
            collectRequest.setGameId(gameId);
            this.requests.add(collectRequest);
            this.collectRequest = collectRequest;
        }
    }

    @Override
    public void onItemResult(EntityResponseBean<GameDetailData> content, ApiRequest request, EntityResponseBean result, int index) {
        // Each result is compared against the stored instances in turn; the index argument is not
        // used.
        if (request.equals(detailRequest)) {
            content.data.mGameDetailResponseBean = result;
        } else if (request.equals(recommendRequest)) {
            content.data.mRecommendResponseBean = result;
        } else if (request.equals(companyRequest)) {
            content.data.mCompanyResponse = result;
        } else if (request.equals(collectRequest)) {
            content.data.mCollectResponseBean = result;
        }
    }

    @Override
    public void onItemMainThread(EntityResponseBean<GameDetailData> content, ApiRequest request, EntityResponseBean result, int index) {

    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}

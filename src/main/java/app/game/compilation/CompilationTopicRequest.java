/*
 * Combines a compilation's detail, its game list and, for a logged-in user, its collect status
 * into one GameTopicDetailDataBean. setTopicId must run before execution: it passes the id
 * straight to the two child requests and stores it for the collect-status request, which
 * onBeforeExecute builds only later.
 */
package app.game.compilation;

import com.dalbera.android.bean.data.GameTopicDetailDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import user.cache.UserCache;
import request.ApiRequest;
import request.CompositeRequest;

public class CompilationTopicRequest extends CompositeRequest<GameTopicDetailDataBean> {

    private String topicId;

    private CompilationDetailRequest detailRequest = new CompilationDetailRequest();

    private CompilationGameListRequest gameListRequest = new CompilationGameListRequest();

    public IsCollectRequest isCollectRequest;

    @Override
    public void onBeforeExecute() {
        requests.add(detailRequest);
        requests.add(gameListRequest);
        // the collect status is only queried for a logged-in user
        if (UserCache.getInstance().isLoggedIn()) {
            isCollectRequest = new IsCollectRequest();
            isCollectRequest.setId(topicId);
            requests.add(isCollectRequest);
        }
    }

    @Override
    public void onItemResult(EntityResponseBean<GameTopicDetailDataBean> content, ApiRequest request, EntityResponseBean result, int index) {
        if (request.equals(detailRequest)) {
            content.data.compilationsItem = result;
        } else if (request.equals(gameListRequest)) {
            content.data.gameList = result;
        } else if (request.equals(isCollectRequest)) {
            content.data.isFollow = result;
        }
    }

    @Override
    public void onItemMainThread(EntityResponseBean<GameTopicDetailDataBean> content, ApiRequest request, EntityResponseBean result, int index) {

    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
        detailRequest.setId(topicId);
        gameListRequest.setId(topicId);
    }

    /**
     * Passes only to the game list; the detail request takes no source.
     */
    public void setGameListSource(int gameListSource) {
        gameListRequest.setSource(gameListSource);
    }
}

/*
 * Holds one process-wide list of game entries fetched by SearchRecommendSecondaryRequest.
 * loadGameList starts the request, and the list is written only from its success callback.
 * getGameList returns null until a successful response has been stored, so callers must handle
 * null.
 */
package app.game.cache;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.search.SearchRecommendSecondaryRequest;
import app.ui.page.PageUtils;
import callback.CallbackDispatcher;
import request.ApiRequest;

import java.util.List;

public class GameInfoCache {

  private static volatile GameInfoCache instance = null;
  private List<GameInfoAndTagBean> gameList;

  private GameInfoCache() {}

  public static GameInfoCache getInstance() {
    if (instance == null) {
      synchronized (GameInfoCache.class) {
        if (instance == null) {
          instance = new GameInfoCache();
        }
      }
    }
    return instance;
  }

  public List<GameInfoAndTagBean> getGameList() {
    return gameList;
  }

  public void loadGameList() {
    // A request is sent whenever no non-empty list is stored, so calls made before the first
    // response lands each start another request.
    if (gameList == null || gameList.isEmpty()) {
      ApiRequest<List<GameInfoAndTagBean>> request = new SearchRecommendSecondaryRequest();
      request.withCallback(new CallbackDispatcher<List<GameInfoAndTagBean>>() {
        @Override
        public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> entityResponseBean) {
          // The list is stored only from the success callback, and only when ResponseUtils reports
          // success.
          if (PageUtils.isSuccess(entityResponseBean)) {
            // The response data may itself be null or empty; then the next loadGameList call
            // requests again.
            gameList = entityResponseBean.data;
          }
        }
      });
      request.execute();
    }
  }
}

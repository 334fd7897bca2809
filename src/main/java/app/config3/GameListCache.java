package app.config3;

import android.content.Context;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import callback.CallbackDispatcher;
import app.net.request.ModListRequest;

/**
 * Wraps the mod list request and remembers the accepted first-page response for later inspection.
 */
public class GameListCache {

    private static final String CONFIG_KEY = "config";

    private static volatile GameListCache instance;

    /**
     * Set only by an accepted page-1 request; cleared when page 1 is requested again or fails.
     */
    private EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> lastResult;

    private GameListCache() {

    }

    public static GameListCache getInstance() {
        if (instance == null) {
            synchronized (GameListCache.class) {
                if (instance == null) {
                    instance = new GameListCache();
                }
            }
        }
        return instance;
    }

    /**
     * 获取上次请求结果
     *
     * @return 上次请求结果，如果上次结果请求失败，那么返回空
     */
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> getLastResult() {
        return lastResult;
    }

    /**
     * 获取游戏列表
     *
     * @param page                    获取游戏的页数
     * @param packageName             搜索的游戏包名
     */
    public void fetchGameList(Context context, final int page, final String packageName, final CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>> callback) {
        // Starting over from page 1 drops the previous result before the new request runs.
        if (page == 1) {
            this.lastResult = null;
        }
        ModListRequest request = new ModListRequest();
        request.setRealPackageName(packageName);
        request.withPage(page);
        request.withContext(context);
        request.withCallback(new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                // A failed first page also clears it, in case an earlier result arrived
                // meanwhile.
                if (page == 1) {
                    lastResult = null;
                }
                // callback must be non-null; every outcome is forwarded to it unconditionally.
                callback.onFailure(bean);
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                callback.onFinish(bean);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                // Only first-page results are kept; results on later pages leave lastResult as
                // it was.
                if (page == 1) {
                    lastResult = bean;
                }
                callback.onSuccess(bean);
            }
        });
        request.execute();
    }
}

/*
 * Runs game-related network calls: paged game list fetches and update requests for an installed
 * package. The first page of the list is cached for getGameListResponse. A single shared instance
 * holds that cache. An update starts at showUpdateDialog. Confirming the UpdateDialog posts an
 * UpdateRunnable to the main thread, which calls requestAppUpdate.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.update.RequestAppUpdateSucFragment;
import app.net.game.info.AdvancedVersionRequest;
import app.net.game.info.RequestUpdateRequest;
import app.util.ToastUtils;
import callback.CallbackDispatcher;

public class GameListManager {

    private static final String CONFIG_NAME = "config";
    private static volatile GameListManager instance;

    /**
     * Holds the latest successful page-1 list response, or null while a page-1 fetch is pending or
     * after it failed. Later pages never touch it.
     */
    private EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> gameListResponse;

    private GameListManager() {
    }

    public static GameListManager getInstance() {
        if (instance == null) {
            synchronized (GameListManager.class) {
                if (instance == null) {
                    instance = new GameListManager();
                }
            }
        }
        return instance;
    }

    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> getGameListResponse() {
        return this.gameListResponse;
    }

    /**
     * The same context is passed both as the dialog's own context and as the context later given
     * to requestAppUpdate.
     */
    public void showUpdateDialog(final Context context, final String gameId, final String packageName, final String versionName, final int versionCode) {
        new UpdateDialog(this, context, context, gameId, packageName, versionName, versionCode).showWithManager();
    }

    /**
     * Sends the installed package's versionCode and versionName when the package manager can
     * resolve packageName. Otherwise, for example when the package is not installed, it sends the
     * values the caller passed.
     */
    public void requestAppUpdate(final Context context, final String gameId, final String packageName, final String versionName, final int versionCode) {
        String newVersionName = versionName;
        int newVersionCode = versionCode;
        try {
            PackageInfo packageInfo = LibApplication.instance.getPackageManager().getPackageInfo(packageName, 0);
            newVersionCode = packageInfo.versionCode;
            newVersionName = packageInfo.versionName;
        } catch (Exception ignore) {
        }

        RequestUpdateRequest request = new RequestUpdateRequest();
        request.setGameId(gameId);
        request.setPackageName(packageName);
        request.setVersionName(newVersionName);
        request.setVersionCode(newVersionCode);
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> response) {
                // A failure only shows a toast; nothing is retried.
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_fragment_request_app_update_fail);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                RequestAppUpdateSucFragment.start(context);
            }
        });
        request.execute();
    }

    /**
     * Every callback event is forwarded to the caller's callback, including onFinish. Only page 1
     * additionally updates the cache.
     */
    public void fetchGameList(final Context context, final int page, final String gameId, final CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>> callback) {
        // Cleared before the request and again in onFailure, so no stale page-1 response stays
        // while a refresh is in flight.
        if (page == 1) {
            gameListResponse = null;
        }
        AdvancedVersionRequest request = new AdvancedVersionRequest();
        request.setGameId(gameId);
        request.withPage(page);
        request.withContext(context);
        request.withCallback(new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                if (page == 1) {
                    gameListResponse = null;
                }
                callback.onFailure(response);
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                callback.onFinish(response);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                if (page == 1) {
                    gameListResponse = response;
                }
                callback.onSuccess(response);
            }
        });
        request.execute();
    }

}

/*
 * Shows mods related to a package name and reports back to a binder-supplied listener when nothing
 * is found. restoreState reads package_name and, if the launch bundle carries a binder, wraps it
 * as a ModsRecommendListener. loadPage takes page 1 from GameListCache when that cache holds
 * items; otherwise it sends a ModListRequest. An empty loaded list triggers onRecommendResult,
 * which notifies the listener if one is set and then finishes the screen. onRefresh finishes
 * immediately when the package name is empty.
 */
package app.ui.packagedetail;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.activity.launch.ActivityLauncher;
import app.config3.GameListCache;
import app.game.GameBaseFragment;
import app.ipc.ModsRecommendListener;
import app.net.request.ModListRequest;
import game.option.GameOptionListView;

public class PackageRelatedListFragment extends GameBaseFragment<GameOptionListView> implements ModsRecommendListener {

    private String packageName;

    /**
     * Stays null when the bundle has no binder. In that case onRecommendResult only finishes.
     */
    private ModsRecommendListener recommendListener;

    @Override
    public void onRecommendResult() {
        // 返回游戏相关结果
        if (this.recommendListener != null) {
            // Any exception from the listener call is swallowed, so finish below still runs.
            try {
                this.recommendListener.onRecommendResult();
            } catch (Exception e) {
            }
        }
        finish();
    }

    @Override
    public void loadPage(int page) {
        // Page 1 is served from GameListCache when it holds a non-empty list. In that case the
        // cached result goes to pageCallback.onSuccess and no request is sent.
        if (page == 1) {
            // 优先读取缓存
            EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> lastResult = GameListCache.getInstance().getLastResult();
            if (lastResult != null && lastResult.data != null && lastResult.data.list != null && !lastResult.data.list.isEmpty()) {
                this.pageCallback.onSuccess(lastResult);
                return;
            }
        }
        ModListRequest request = new ModListRequest();
        request.setRealPackageName(packageName);
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        packageName = bundle.getString("package_name");
        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            // Stub.asInterface adapts the raw binder to the listener interface.
            this.recommendListener = ModsRecommendListener.Stub.asInterface(binder);
        }
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response,boolean isCache) {
        super.onDataLoaded(response,isCache);
        // Checked after the base handling has run. Any page that comes back empty, not just the
        // first, ends the screen. response.data and its list must be non-null.
        if (response.data.list.isEmpty()) {
            onRecommendResult();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }
        super.onRefresh();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}

/*
 * Searches games by name, page by page, and passes the user's chosen game back to a caller through
 * a binder. loadPage does nothing until setModDescription supplies non-empty text. restoreState
 * turns a binder from the launch bundle into an OnNetAppChoiceResultListener proxy. When a game is
 * chosen, the presenter fetches page 1 of games for its package. If that list is non-empty, it
 * opens the recommended mods page and waits. Otherwise it forwards the choice at once and finishes
 * the activity.
 */
package app.modrequest;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.settings.bean.NetGameSearchItemBean;

import app.activity.launch.ActivityLauncher;
import callback.CallbackDispatcher;
import app.callback5.GameDetailAction;
import app.config3.GameListCache;
import app.net.request.GameSearchRequest;
import app.settings.OnNetAppChoiceResultListener;
import app.ui.contract.game.GameListView;
import app.ui.page.ListPresenter;

public class GameSearchPresenter extends ListPresenter<GameListView, GameInfoAndTagBean> implements OnNetAppChoiceResultListener {
    private String modDescription;

    @Override
    public void loadPage(int page) {
        // A null or empty description sends no request, so the list is left unchanged.
        if (TextUtils.isEmpty(modDescription)) {
            return;
        }
        GameSearchRequest request = new GameSearchRequest();
        request.setName(modDescription);
        request.withPage(page);
        // Results for every page go to the ListPresenter pageCallback.
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        IBinder iBinder = ActivityLauncher.getBinder(bundle);
        // If the bundle carries no binder, serviceProxy stays null. Choices are then not
        // forwarded, but the activity still finishes.
        if (iBinder != null) {
            serviceProxy = OnNetAppChoiceResultListener.Stub.asInterface(iBinder);
        }
    }

    public void setModDescription(String description) {
        this.modDescription = description;
    }

    private OnNetAppChoiceResultListener serviceProxy;

    @Override
    public IBinder asBinder() {
        // Returns null rather than a binder. In this class only serviceProxy and the action's
        // binder are used for binder calls.
        return null;
    }

    @Override
    public void onNetAppChosen(String appId, int versionCode, String versionName, String appPackageName, String imageUrl, String appName) {
        // onRecommendResult is the single exit for a choice. It sends all six chosen values to
        // serviceProxy, if one exists, and then finishes the activity.
        GameDetailAction action = new GameDetailAction(null) {
            @Override
            public void onRecommendResult() {
                if (serviceProxy != null) {
                    // Any exception from the proxy call is only printed, so the activity still
                    // finishes.
                    try {
                        serviceProxy.onNetAppChosen(appId, versionCode, versionName, appPackageName, imageUrl, appName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.finish();
            }
        };
        // Fetches page 1 of games for the chosen package. A failed fetch is handled like an empty
        // result and finishes at once.
        GameListCache.getInstance().fetchGameList(activity, 1, appPackageName, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                action.onRecommendResult();
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                // An empty list finishes straight away; otherwise the action's binder goes to the
                // recommended mods page, which calls back later.
                if (result.data.list.isEmpty()) {
                    action.onRecommendResult();
                } else {
                    LibApplication.instance.openRecommendMods(activity, appPackageName, action.asBinder());
                }
            }
        });
    }
}

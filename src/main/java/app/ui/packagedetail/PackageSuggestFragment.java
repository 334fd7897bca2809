/*
 * Lists mods similar to a package and falls back to a general recommendation list when there are
 * none. loadPage ignores the page number and sends one ModSameRequest for the package name to
 * listCallback. In onListLoaded, an empty result unchecks the package's filter in the view and
 * requests SearchRecommendSecondaryRequest instead. A non-empty result checks the filter and goes
 * through the base list handling.
 */
package app.ui.packagedetail;

import android.os.Bundle;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import callback.CallbackDispatcher;
import app.game.GameBaseFragment;
import app.game.search.SearchRecommendSecondaryRequest;
import app.net.request.ModSameRequest;
import game.option.GameFilterListView;

import java.util.List;

public class PackageSuggestFragment extends GameBaseFragment<GameFilterListView> {

    private String packageName;

    @Override
    public void onListLoaded(final EntityResponseBean<List<GameInfoAndTagBean>> response) {
        // response.data must be non-null.
        if (response.data.isEmpty()) {
            view.setFilterChecked(packageName,false);
            sendRequest(new SearchRecommendSecondaryRequest(), new CallbackDispatcher<List<GameInfoAndTagBean>>() {
                @Override
                public void onFailure(EntityResponseBean<List<GameInfoAndTagBean>> bean) {
                    // The fallback's failure and finish are routed through the same listCallback
                    // as the main request.
                    listCallback.onFailure(bean);
                }

                @Override
                public void onFinish(EntityResponseBean<List<GameInfoAndTagBean>> response) {
                    listCallback.onFinish(response);
                }

                @Override
                public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> bean) {
                    // In this fallback, onSuccess appends bean.data and then clears. bean.data
                    // must not be null.
                    onDataLoaded(bean.data);
                    onClear();
                }
            });
        } else {
            view.setFilterChecked(packageName,true);
            super.onListLoaded(response);
        }
    }

    @Override
    public void loadPage(int page) {
        ModSameRequest request = new ModSameRequest();
        request.setRealPackageName(packageName);
        sendRequest(request, listCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        packageName = bundle.getString("package_name");
    }
}

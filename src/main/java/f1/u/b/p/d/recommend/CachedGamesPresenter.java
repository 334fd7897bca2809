/*
 * Feeds a game list page, serving page one from the response GameListManager already holds when it
 * has entries and fetching other pages, or an empty first page, with an AdvancedVersionRequest for
 * the stored game id. restoreState reads the game id and version fields from the bundle, and both
 * loadPage and showUpdateDialog rely on them, so restoreState must run before either.
 */
package f1.u.b.p.d.recommend;

import android.os.Bundle;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.support.GameListManager;
import app.net.game.info.AdvancedVersionRequest;
import app.game.GameBaseFragment;
import game.recommend.RecommendBaseView;

public class CachedGamesPresenter extends GameBaseFragment<RecommendBaseView> {
    private String gameId;
    private String packageName;
    private String versionName;
    private int versionCode;

    @Override
    public void loadPage(int pageIndex) {
        // Only page one may come from the held response; a null response, null data, null list or
        // empty list falls through to the network request.
        if (pageIndex == 1) {
            EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> dataBean = GameListManager.getInstance().getGameListResponse();
            if (dataBean != null && dataBean.data != null && dataBean.data.list != null && !dataBean.data.list.isEmpty()) {
                pageCallback.onSuccess(dataBean);
                return;
            }
        }
        AdvancedVersionRequest request = new AdvancedVersionRequest();
        request.setGameId(this.gameId);
        request.withPage(pageIndex);
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.gameId = bundle.getString("_id");
        this.packageName = bundle.getString("package_name");
        this.versionName = bundle.getString("version_name");
        this.versionCode = bundle.getInt("version_code");
    }

    /**
     * Uses the version arguments read in restoreState, so those must be read first.
     */
    public void showUpdateDialog() {
        GameListManager.getInstance().showUpdateDialog(activity, gameId, packageName, versionName, versionCode);
    }
}

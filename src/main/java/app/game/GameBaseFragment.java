/*
 * Shared list presenter for game lists. On the first page it puts an ad header into the loaded
 * rows before the base class shows them. It also sends requests to add or remove a game's
 * torsanor, with no callback.
 */
package app.game;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import game.info.GameInfoView;
import app.torsanor.request.TorsanorRequest;
import app.torsanor.request.CancelTorsanorRequest;
import app.ui.page.ListPresenter;

public class GameBaseFragment<IModel extends GameInfoView> extends ListPresenter<IModel, GameInfoAndTagBean> {

    @Override
    public BaseBean createBean() {
        return new GameInfoAndTagBean();
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> entity, boolean cache) {
        // The size is taken before the ad is inserted, so the checks below count only the rows
        // that came from the server.
        int size = entity.data.list.size();
        if (currentPage == 1 && size > 0 && headerItem.mNativeOrMrecView != null) {
            // 如果有广告，则对广告的加入处理
            int position = insertPosition;
            // The insert position is clamped to the list size so the add cannot go out of bounds.
            // With 3 rows and insertPosition 5, the ad goes at index 3, the end of the list.
            if (size < position) {
                position = size;
            }
            entity.data.list.add(position, (GameInfoAndTagBean) headerItem);
        }
        super.onDataLoaded(entity, cache);
        // An empty page gets no ad, and onFirstPageLoaded is not called for it.
        if (size == 0) {
            return;
        }
        if (currentPage == 1) {
            onFirstPageLoaded();
        }
    }

    /**
     * Runs the request with no callback, so the caller never sees whether it worked.
     */
    public void requestTorsanor(int gameId) {
        TorsanorRequest req = new TorsanorRequest();
        req.setGameId(gameId);
        req.execute();
    }

    public void cancelTorsanor(int gameId) {
        CancelTorsanorRequest req = new CancelTorsanorRequest();
        req.setGameId(gameId);
        req.execute();
    }
}

package game.detail;

import app.list.ListPresenterView;

import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

/**
 * Rows are BaseBean so one list can mix item types.
 */
public interface GameInfoListView extends ListPresenterView<BaseBean> {
    void showGameList(List<GameInfoAndTagBean> beanList);
    /**
     * Appends a further page, unlike showGameList.
     */
    void showMoreGames(List<GameInfoAndTagBean> beanList);
    void onDone();
}

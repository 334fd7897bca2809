package game.detail;

import app.list.ListPresenterView;

import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

/**
 * Rows are BaseBean so one list can mix item types.
 */
public interface GameInfoListView extends ListPresenterView<BaseBean> {
    /**
     * The developer's other games.
     */
    void showDeveloperGames(List<GameInfoAndTagBean> beanList);
    /**
     * The games of the same category.
     */
    void showSimilarGames(List<GameInfoAndTagBean> beanList);
    void onDone();
}

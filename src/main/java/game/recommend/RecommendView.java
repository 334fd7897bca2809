package game.recommend;

import app.list.ListPresenterView;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public interface RecommendView extends ListPresenterView<GameInfoAndTagBean> {
    /**
     * Hides the recommended list, when there is nothing to show.
     */
    void hideRecommend();
}

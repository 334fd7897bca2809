package game.recommend;

import app.list.ListPresenterView;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public interface RecommendView extends ListPresenterView<GameInfoAndTagBean> {
    /**
     * Called when the recommended list is ready to show.
     */
    void showRecommend();
}

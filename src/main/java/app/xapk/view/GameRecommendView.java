/*
 * View for the recommendation list that can also show an empty state.
 */
package app.xapk.view;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.list.ListPresenterView;

public interface GameRecommendView extends ListPresenterView<GameInfoAndTagBean> {

    void showEmpty();

}

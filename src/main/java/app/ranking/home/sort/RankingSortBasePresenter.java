/*
 * Empty BasePresenter subclass bound to RankingBaseView, adding no behavior.
 */
package app.ranking.home.sort;

import app.ui.page.BasePresenter;
import game.ranking.RankingBaseView;

public class RankingSortBasePresenter extends BasePresenter<RankingBaseView> {
}

/*
 * Empty FragmentPager subclass bound to RankingBaseView, adding no behavior.
 */
package app.ranking.home;

import app.ui.page.FragmentPager;
import game.ranking.RankingBaseView;

public class HomeRankingBasePresenter extends FragmentPager<RankingBaseView> {

}

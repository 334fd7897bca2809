/*
 * Empty FragmentPager subclass bound to RankingTypeBaseView, adding no behavior.
 */
package app.ranking.home.sort;

import app.ui.page.FragmentPager;
import game.ranking.home.RankingTypeBaseView;

public class RankingTypeBasePresenter extends FragmentPager<RankingTypeBaseView> {
}

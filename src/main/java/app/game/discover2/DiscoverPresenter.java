/*
 * Fragment pager typed to DiscoverBaseView, adding nothing to its base.
 */
package app.game.discover2;

import game.discover.DiscoverBaseView;
import app.ui.page.FragmentPager;

public class DiscoverPresenter extends FragmentPager<DiscoverBaseView> {
}

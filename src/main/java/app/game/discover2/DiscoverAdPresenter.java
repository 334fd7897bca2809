/*
 * Pager presenter typed to AdBean items and DiscoverAdView, adding no behavior.
 */
package app.game.discover2;

import game.discover.DiscoverAdView;
import app.ui.page.PagerPresenter;
import com.dalbera.android.bean.ad.AdBean;

public class DiscoverAdPresenter extends PagerPresenter<AdBean, DiscoverAdView> {
}

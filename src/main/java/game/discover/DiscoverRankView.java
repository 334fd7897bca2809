/*
 * List view whose items are discover rank beans, adding nothing.
 */
package game.discover;

import app.list.ListPresenterView;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;

public interface DiscoverRankView extends ListPresenterView<GameDiscoverRankBean> {
}

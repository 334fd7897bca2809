/*
 * Opens the category pager for a publisher by building an AdBean with the given name and object id
 * and marking it with the publisher type. Both static helpers build the bean the same way and hand
 * it to startCategoryPager.
 */
package app.ui.publisher;

import android.content.Context;

import com.dalbera.android.bean.ad.AdBean;

import app.game.preregister.TorsanorListFragment;
import app.game.category.GameCategoryPagerFragment;
import app.game.OrderedGameFragment;

import app.ui.holder.RecyclePullHolder;

public class GamePublisherFragment extends TorsanorListFragment<OrderedGameFragment, RecyclePullHolder> {
    public static void openPublisherAd(Context context, String objId, String name, String ifid) {
        AdBean bean = new AdBean();
        bean.name = name;
        bean.objId = objId;
        bean.setAdTypePublisher();
        GameCategoryPagerFragment.startCategoryPager(context, bean);
    }

    public static void openPublisherAdFromDiscover(Context context, String objId, String name, String ifid, boolean isFromDiscover) {
        AdBean bean = new AdBean();
        bean.name = name;
        bean.objId = objId;
        bean.setAdTypePublisher();
        // The only difference from openPublisherAd: the discover flag travels in the bean to the
        // pager.
        bean.isFromDiscover = isFromDiscover;
        GameCategoryPagerFragment.startCategoryPager(context, bean);
    }

    @Override
    public String getPageName() {
        return "GamePublisherFragment";
    }
}

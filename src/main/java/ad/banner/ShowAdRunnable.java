/*
 * Holds one chosen load plus the walk position; loadAdAt posts it to the handler, and its fields
 * let LoadCallback and NextAdRunnable resume the walk later.
 */
package ad.banner;

import app.ad.core.AdHolder;
import ad.base.callback.AdLoaderCallback;
import ad.config.AdItem;

import java.util.List;

public class ShowAdRunnable implements Runnable {
    public final AdLoaderCallback loader;
    public final AdItem item;
    public final AdHolder holder;
    public final List list;
    public final int index;
    public final int size;
    public final BannerAdPresenter presenter;
    
    public ShowAdRunnable(BannerAdPresenter presenter, AdLoaderCallback adLoaderCallback, AdItem adItem, AdHolder adHolder, List list, int index, int size) {
        this.presenter = presenter;
        this.loader = adLoaderCallback;
        this.item = adItem;
        this.holder = adHolder;
        this.list = list;
        this.index = index;
        this.size = size;
    }
    
    @Override
    public void run() {
        // Each run makes a fresh LoadCallback bound to this runnable and loads the item's id into
        // the presenter's current activity.
        this.loader.load(BannerAdPresenter.getActivity(this.presenter), this.item.id, new LoadCallback(this));
    }
}

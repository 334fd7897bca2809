package app.misc;

import android.content.Context;

import app.callback.view.TipShower;
import app.callback4.CollectionUtils;
import app.callback4.ItemCallback;
import app.listener.ListenerHolder;

public class ListenerDispatcher extends ListenerHolder<TipShower> implements TipShower {

    private static volatile ListenerDispatcher instance;

    private ListenerDispatcher() {

    }

    public static ListenerDispatcher getInstance() {
        if (instance == null) {
            synchronized (ListenerDispatcher.class) {
                if (instance == null) {
                    instance = new ListenerDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void showTip(final Context context, final boolean isWifiConnected, final int downloadCount) {
        CollectionUtils.forEachItem(listeners, new ItemCallback<TipShower>() {
            @Override
            public void accept(TipShower item) {
                item.showTip(context, isWifiConnected, downloadCount);
            }
        });
    }

}

/*
 * Implements all four AdViewListener callbacks as no-ops, letting subclasses override just the
 * layout events they handle.
 */
package ad.base.listener;

import android.view.View;

/**
 * Ad 布局监听适配。
 */
public class AdViewListenerAdapter implements AdViewListener {

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public void onDataChanged(Object data) {

    }
}

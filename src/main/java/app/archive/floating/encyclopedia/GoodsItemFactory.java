/*
 * A list adapter for goods entries. View type 1 is the footer row that loads more items. Every
 * other type is a goods row built as GoodsItemHolder.
 */
package app.archive.floating.encyclopedia;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;

import app.recycler.list.BaseHolder;
import gameplugin.floating.ui.FloatingBottomAdapter;
import gameplugin.floating.ui.FloatingBottomHolder;

public class GoodsItemFactory extends FloatingBottomAdapter {

    @Override
    public int getLayoutId(Context context, int viewType) {
        if (viewType == 1) {
            return R.layout.game_plugin_floating_bottom;
        }
        // Any view type other than 1 uses the goods row layout.
        return R.layout.tk_velrovan_quadatia_goods_item;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        if (viewType == 1) {
            FloatingBottomHolder bottomHolder = new FloatingBottomHolder(view, this);
            // The footer shares the adapter's load-more listener, so paging is driven from this
            // adapter.
            bottomHolder.setLoadMoreListener(loadMoreListener);
            return bottomHolder;
        }
        return new GoodsItemHolder(view, this);
    }
}

/*
 * Adapter for the floating list that gives every row, item or footer, the same layout and a
 * FloatingBottomHolder, while the view type is read from each bean.
 */
package gameplugin.floating.ui;

import android.content.Context;
import android.view.View;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;

import com.dalbera.archive.R;
import com.dalbera.lib.bean.BaseBean;

public abstract class FloatingBottomAdapter extends BaseListAdapter<BaseBean>
{
    public LoadMoreListener loadMoreListener;

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int i) {
        return R.layout.game_plugin_floating_bottom;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public BaseHolder createViewHolder(View view, int i) {
        // Each holder keeps the listener that is set when the holder is created, so
        // setLoadMoreListener must be called before rows are created; holders made earlier keep
        // the old value, possibly null.
        return new FloatingBottomHolder(view, this).setLoadMoreListener(this.loadMoreListener);
    }
}

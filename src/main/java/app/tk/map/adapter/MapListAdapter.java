/*
 * List adapter for maps. Every item uses the map item layout whatever its view type, and each
 * inflated view gets its own MapViewHolder.
 */
package app.tk.map.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;

public class MapListAdapter extends BaseListAdapter<TkMapBean> {
    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.tk_map_item;
    }

    @Override
    public BaseHolder<TkMapBean> createViewHolder(View view, int viewType) {
        return new MapViewHolder(view, this);
    }
}

/*
 * List adapter for eggs. Every item uses the egg item layout whatever its view type, and each
 * inflated view gets its own EggViewHolder.
 */
package app.tk.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;

public class EggListAdapter extends BaseListAdapter<TkEggBean> {
    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.tk_quadatia_egg_item;
    }

    @Override
    public BaseHolder<TkEggBean> createViewHolder(View view, int viewType) {
        return new EggViewHolder(view, this);
    }
}

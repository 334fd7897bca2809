/*
 * List adapter for goods. Every item uses the goods item layout whatever its view type, and each
 * inflated view gets its own GoodsViewHolder.
 */
package app.tk.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;

public class GoodsListAdapter extends BaseListAdapter<TkGoodsBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.tk_quadatia_goods_item;
    }

    @Override
    public BaseHolder<TkGoodsBean> createViewHolder(View view, int viewType) {
        return new GoodsViewHolder(view, this);
    }
}

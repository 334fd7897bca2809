/*
 * List adapter for food items. It reuses the goods item layout for every view type and creates a
 * FoodViewHolder for each inflated view.
 */
package app.tk.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;

public class FoodListAdapter extends BaseListAdapter<TkFoodsBean> {

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new FoodViewHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.tk_quadatia_goods_item;
    }
}

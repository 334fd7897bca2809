/*
 * Declares a BaseNewHolder typed on BaseBean and EmptyHolder; its constructor only passes the item
 * view and owning adapter to the parent.
 */
package app.recycler.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.EmptyHolder;

import com.dalbera.lib.bean.BaseBean;

public class BeanViewHolder extends BaseNewHolder<BaseBean, EmptyHolder> {

    public BeanViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}

/*
 * Holder with an empty bind; HeaderFooterAdapter wraps its header, footer and placeholder views in
 * it, so binding leaves them untouched.
 */
package app.recycler.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseHolder;

public class FooterViewHolder extends BaseHolder {

    public FooterViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(Object source, int position) {

    }
}

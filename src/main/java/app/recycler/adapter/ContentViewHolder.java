/*
 * Holder for content rows whose bind does nothing, so the inflated view is shown as it was
 * created.
 */
package app.recycler.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseHolder;

public class ContentViewHolder extends BaseHolder {

    public ContentViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(Object source, int position) {

    }
}

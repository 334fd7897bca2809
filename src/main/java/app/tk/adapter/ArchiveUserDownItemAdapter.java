/*
 * Supplies the down-item layout and ArchiveUserDownItemHolder rows to the archive list delegate.
 */
package app.tk.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;

import app.archive.holder.ArchiveBaseItemHolder;
import app.archive.holder.ArchiveItemHolderDelegate;
import app.recycler.list.BaseHolder;

public class ArchiveUserDownItemAdapter extends ArchiveItemHolderDelegate {

    @Override
    public int getLayoutId(Context context, int position) {
        // Every position gets the same layout, so the list has a single row type.
        return R.layout.tk_archive_user_down_item_layout;
    }

    @Override
    public BaseHolder<ArchiveBean> createViewHolder(View itemView, int viewType) {
        // The delegate is passed both as the holder's adapter and as its listener, so it has to
        // serve both roles.
        ArchiveBaseItemHolder holder = new ArchiveUserDownItemHolder(itemView, this);
        holder.setListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}

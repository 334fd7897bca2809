/*
 * Supplies the user-item layout and ArchiveUserUploadItemHolder rows to the archive list delegate.
 */
package app.tk.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;

import app.archive.holder.ArchiveBaseItemHolder;
import app.archive.holder.ArchiveItemHolderDelegate;
import app.recycler.list.BaseHolder;

public class ArchiveUserItemAdapter extends ArchiveItemHolderDelegate {

    @Override
    public int getLayoutId(Context context, int position) {
        // The same layout is returned for every position, so the list has one row type.
        return R.layout.tk_archive_user_item_layout;
    }

    @Override
    public BaseHolder<ArchiveBean> createViewHolder(View itemView, int viewType) {
        // The delegate serves both as the holder's adapter and as its listener.
        ArchiveBaseItemHolder holder = new ArchiveUserUploadItemHolder(itemView, this);
        holder.setListener(this);
        return holder;
    }
}

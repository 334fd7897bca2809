package ui.adapter.local;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.download.task.AppData;
import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;
import ui.detail.ArchiveDetailView;

/**
 * The device's installed apps on the import page; a tap selects or unselects an app through the
 * page.
 */
public class LocalItemAdapter extends BaseListAdapter<AppData> {

    public ArchiveDetailView localCallback;

    public void setLocalCallback(ArchiveDetailView localCallback) {
        this.localCallback = localCallback;
    }

    @Override
    public BaseHolder<AppData> createViewHolder(View view, int viewType) {
        return new LocalItemHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.fragment_vs_local_item;
    }
}

package ui.adapter.sdcard;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.download.task.AppData;
import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;
import ui.detail.ArchiveDetailView;

/**
 * The APK files found on the SD card; a tap selects or unselects a file through the page.
 */
public class SdcardItemAdapter extends BaseListAdapter<AppData> {

    public ArchiveDetailView sdcardCallback;

    public void setSdcardCallback(ArchiveDetailView sdcardCallback) {
        this.sdcardCallback = sdcardCallback;
    }

    @Override
    public BaseHolder<AppData> createViewHolder(View view, int viewType) {
        return new SdcardItemHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.fragment_vs_local_sdcard_item;
    }
}

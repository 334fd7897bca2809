package ui.adapter.sdcard;

import android.view.View;

import app.download.task.AppData;
import app.recycler.list.BaseHolder;
import app.ui.holder.LocalSdcardItemHolder;

/**
 * One APK file: its app's icon and name, whether it is selected, and a mark for apps that need
 * their data copied too.
 */
public class SdcardItemHolder extends BaseHolder<AppData> {

    private final LocalSdcardItemHolder binding = new LocalSdcardItemHolder();

    public SdcardItemHolder(View itemView, final SdcardItemAdapter adapter) {
        super(itemView, adapter);
        binding.bindView(itemView, null, 0);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.sdcardCallback != null && data != null) {
                    adapter.sdcardCallback.toggleSelection(data);
                    adapter.notifyItemChanged(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void bind(AppData item, int position) {
        super.bind(item, position);
        binding.iconView.setImageDrawable(item.drawable);
        binding.nameText.setText(item.name);
        SdcardItemAdapter adapter = (SdcardItemAdapter) this.adapter;
        binding.checkIcon.setSelected(adapter.sdcardCallback != null && adapter.sdcardCallback.isSelectedVersion(item.packageName, item.versionCode));
        binding.statusIcon.setVisibility(item.isDone ? View.VISIBLE : View.GONE);
    }
}

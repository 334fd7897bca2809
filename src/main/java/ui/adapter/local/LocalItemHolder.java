package ui.adapter.local;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import app.download.task.AppData;
import app.recycler.list.BaseHolder;
import app.ui.holder.VsLocalItemBinding;

/**
 * One installed app: icon, name (with the update badge when the space holds an older copy), whether
 * it is selected, and a mark for apps that need their data copied too.
 */
public class LocalItemHolder extends BaseHolder<AppData> {

    private final VsLocalItemBinding binding = new VsLocalItemBinding();

    public LocalItemHolder(View itemView, final LocalItemAdapter adapter) {
        super(itemView, adapter);
        binding.bindView(itemView, null, 0);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.localCallback != null && data != null) {
                    adapter.localCallback.toggleSelection(data);
                    adapter.notifyItemChanged(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void bind(AppData item, int position) {
        super.bind(item, position);
        binding.icon.setImageDrawable(item.drawable);
        if (TextUtils.isEmpty(item.description)) {
            binding.nameText.setText(item.name);
        } else {
            binding.nameText.setText(new SpannableStringBuilder(item.name).append('\n').append(item.description));
        }
        LocalItemAdapter adapter = (LocalItemAdapter) this.adapter;
        binding.checkIcon.setSelected(adapter.localCallback != null && adapter.localCallback.isSelectedVersion(item.packageName, item.versionCode));
        binding.statusIcon.setVisibility(item.isDone ? View.VISIBLE : View.GONE);
    }
}

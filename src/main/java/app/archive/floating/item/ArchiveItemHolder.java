/*
 * A row holder for the archive list. It maps the shared archive row logic in ArchiveBaseItemHolder
 * onto the views of the upload item layout: name, category flag and time.
 */
package app.archive.floating.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.holder.ArchiveBaseItemHolder;
import app.ui.holder.ArchiveUploadItemHolder;
import archive.callback.ArchiveActionCallback;

/**
 * 存档列表 项 Holder
 */
public class ArchiveItemHolder extends ArchiveBaseItemHolder {

    private ArchiveActionCallback callback;
    private ArchiveUploadItemHolder binding = new ArchiveUploadItemHolder();

    public ArchiveItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        binding.attach(itemView);
        // The row's button is given the delete handling defined in the base holder.
        bindDeleteListener(binding.button);
    }

    @Override
    public TextView getNameView() {
        return binding.name;
    }

    @Override
    public TextView getFlagView() {
        // The base holder's flag text is shown in the binding's category view.
        return binding.category;
    }

    @Override
    public TextView getTimeView() {
        return binding.time;
    }

    @Override
    public void onDownloadStateChanged(boolean isDownloading) {
        // The button's selected state follows the download state, so its drawable can change while
        // a download runs.
        binding.button.setSelected(isDownloading);
    }

    @Override
    public TextView getActionView() {
        // This row has no action view, so this always returns null.
        return null;
    }

}

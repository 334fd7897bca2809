/*
 * Binds one archive to an uploaded-item row, building on the base holder and adding a share button
 * whose state follows the archive's shared flag. The share button's click goes through
 * ArchiveUploadClickListener. That listener reads the bound item through getItemForClick and
 * getItemForClickAction and drops the click when it is null. The download state swaps the down
 * button's icon.
 */
package app.tk.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.R;

import app.archive.holder.ArchiveBaseItemHolder;
import app.ui.holder.ArchiveUserItemBinding;

public class ArchiveUserUploadItemHolder extends ArchiveBaseItemHolder {

    private ArchiveUserItemBinding binding;

    public ArchiveUserUploadItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        this.binding = new ArchiveUserItemBinding();
        this.binding.attach(itemView);
        this.binding.shareButton.setOnClickListener(new ArchiveUploadClickListener(this));
        bindDeleteListener(binding.downButton);
    }

    /**
     * Both accessors return the current data; null means that no item is bound.
     */
    public static Object getItemForClick(ArchiveUserUploadItemHolder holder) {
        return holder.data;
    }

    public static Object getItemForClickAction(ArchiveUserUploadItemHolder holder) {
        return holder.data;
    }

    @Override
    public boolean isTkMode() {
        return true;
    }

    @Override
    public TextView getFlagView() {
        return binding.noticeText;
    }

    @Override
    public TextView getTimeView() {
        return binding.timeText;
    }

    @Override
    public TextView getNameView() {
        return binding.titleText;
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    /**
     * Runs the base update first. It then marks the share button selected and stops it taking
     * clicks for items already shared to a user; unshared items take clicks again.
     */
    @Override
    public void updateActionText() {
        super.updateActionText();
        // A row without data keeps whatever share-button state it already had.
        if (data == null) return;
        boolean unable = data.isShareToUser();
        binding.shareButton.setSelected(unable);
        binding.shareButton.setClickable(!unable);
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    /**
     * Swaps the down button's icon between its downloaded and not-downloaded images.
     */
    @Override
    public void onDownloadStateChanged(boolean isDown) {
        if (isDown) {
            binding.downButton.setImageResource(R.drawable.icon_tk_archive_use);
        } else {
            binding.downButton.setImageResource(R.drawable.icon_tk_btn_down);
        }
    }
}

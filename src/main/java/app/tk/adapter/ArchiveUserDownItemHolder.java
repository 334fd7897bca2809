/*
 * Binds one archive to a down-item row: its cover, description, author and praise count. For items
 * where isEmpty() is true, it shows a colored publish-status line in place of the author and
 * praise views. The constructor attaches the view binding and sets click listeners; their
 * performClick calls read the item back through the static getItemFor accessors. bindArchiveInfo
 * arranges the row and runs onBindComplete only for items that are not empty.
 */
package app.tk.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.R;

import app.archive.holder.ArchiveBaseItemHolder;
import app.ui.holder.ArchiveDownItemHolder;
import app.util.ImageLoader.ImageRequestBuilder;
import app.util.ViewUtils;

public class ArchiveUserDownItemHolder extends ArchiveBaseItemHolder {

    /**
     * Created and attached in the constructor, so the other methods can assume its views exist.
     */
    private ArchiveDownItemHolder binding;

    public ArchiveUserDownItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        this.binding = new ArchiveDownItemHolder();
        this.binding.attach(itemView);
        this.binding.praiseText.setOnClickListener(new ArchiveUseClickListener(this));
        // Clicks on the delete layout go through ArchiveViewClickListener, which reads the item
        // through getItemForSecondClick.
        this.binding.deleteLayout.setOnClickListener(new ArchiveViewClickListener(this));
        this.binding.praiseText.setOnClickListener(new ArchiveShareClickListener(this));
        bindDeleteListener(binding.downButton);
    }

    /**
     * Every getItemFor accessor returns the same bound data, and a listener takes null to mean
     * that no item is bound.
     */
    public static Object getItemForFirstClick(ArchiveUserDownItemHolder holder) {
        return holder.data;
    }

    public static Object getItemForFirstClickAction(ArchiveUserDownItemHolder holder) {
        return holder.data;
    }

    public static Object getItemForSecondClick(ArchiveUserDownItemHolder holder) {
        return holder.data;
    }

    public static Object getItemForSecondClickAction(ArchiveUserDownItemHolder holder) {
        return holder.data;
    }

    public static Object getItemForThirdClick(ArchiveUserDownItemHolder holder) {
        return holder.data;
    }

    public static Object getItemForThirdClickAction(ArchiveUserDownItemHolder holder) {
        return holder.data;
    }

    @Override
    public boolean isTkMode() {
        return true;
    }

    @Override
    public TextView getFlagView() {
        return binding.categoryLayout;
    }

    @Override
    public TextView getTimeView() {
        return binding.timeText;
    }

    @Override
    public TextView getNameView() {
        return binding.nameText;
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    /**
     * Shows the praise count and marks it selected once the item is shared. A shared item's count
     * stops taking clicks, and an unshared one takes them again.
     */
    @Override
    public void onBindComplete() {
        binding.praiseText.setVisibility(View.VISIBLE);
        binding.praiseText.setSelected(isShared(data));
        binding.praiseText.setText(String.valueOf(data.getZanCount()));
        binding.praiseText.setClickable(!isShared(data));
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

    @Override
    public void bindArchiveInfo() {
        // Every step below reads data, so a row with no data is left as it is.
        if (data == null) {
            return;
        }
        super.bindArchiveInfo();
        new ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext()))
                .model(data.archiveCover).imageView(binding.bannerImage)
                .load();
        binding.descText.setText(data.description);
        // The delete layout shows only while isUnzipping() is true.
        if (isUnzipping()) {
            binding.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            binding.deleteLayout.setVisibility(View.GONE);
        }
        if (isEmpty()) {
            // 空则显示发布状态
            SpannableStringBuilder message = new SpannableStringBuilder();
            String msg = getString(R.string.playmods_text_game_plugin_archive_status);
            message.append(msg);
            // start marks the end of the status label, so only the text appended after it gets
            // colored.
            int start = message.length();
            // The default color, kept for rejected and unpublished items.
            int color = 0xFFFF4317;
            if (data.isPublish()) {
                // 通过
                msg = getString(R.string.
                        playmods_text_game_plugin_archive_status_success);
                message.append(msg);
                // A topFlag of 1 appends the recommend text after the success text, inside the
                // same colored range.
                if (data.topFlag == 1) {
                    msg = getResources().getString(R.string.
                            playmods_text_game_plugin_archive_status_recommend);
                    message.append(msg);
                }
                color = 0xFF0055FF;
            } else if (data.isDraft()) {
                // 待审核 草稿状态
                msg = getString(R.string.
                        playmods_text_game_plugin_archive_status_check);
                message.append(msg);
                color = 0xFFFFB21A;
            } else if (data.isRejected()) {
                // 未通过 驳回
                msg = getString(R.string.
                        playmods_text_game_plugin_archive_status_refuse, data.rejectReason);
                // The rejected text comes from the refuse string formatted with data.rejectReason.
                message.append(msg);
            } else if (data.isUnpublished()) {
                // 下架
                msg = getString(R.string.
                        playmods_text_game_plugin_archive_status_unpublished);
                message.append(msg);
            } else {
                // For any other status nothing is appended, so start equals end and the span with
                // color 0 (fully transparent) covers no text.
                color = 0;
            }
            int end = message.length();
            // The span runs from start to end. For a published item with topFlag 1, the label
            // stays uncolored while the success and recommend text both take the published color.
            ViewUtils.setSpan(message, new ForegroundColorSpan(color), start, end);
            binding.reasonText.setText(message);
            binding.reasonText.setVisibility(View.VISIBLE);
            binding.userIcon.setVisibility(View.GONE);
            binding.userNameText.setVisibility(View.GONE);
            // The praise count is hidden here; onBindComplete would show it again, which is why it
            // runs below only for items that are not empty.
            binding.praiseText.setVisibility(View.GONE);
        } else {
            binding.reasonText.setVisibility(View.GONE);
            binding.userIcon.setVisibility(View.VISIBLE);
            binding.userNameText.setVisibility(View.VISIBLE);
        }

        // The avatar and nickname are bound for every item, empty or not; the avatar uses a
        // circular crop and a placeholder image.
        new ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext()))
                .model(data.userIcon).imageView(binding.userIcon)
                .placeholder(R.drawable.icon_user_avatar)
                .circleCrop().load();
        binding.userNameText.setText(data.nickName);
        if (isUnzipping()) {
            binding.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            binding.deleteLayout.setVisibility(View.GONE);
        }
        // onBindComplete makes the praise view visible, so it is skipped for empty items.
        if (!isEmpty()) {
            onBindComplete();
        }
    }
}

/*
 * Binds a message-center entry. onBindData sets the icon, push title, content and relative time,
 * and onBound shows an unread mark. An empty icon string falls back to the bundled official icon.
 * Any other icon loads remotely with rounded corners, using that same drawable as its placeholder.
 */
package app.user.holder.message;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.MsgCenterItemBinding;
import app.util.Dimens;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ViewUtils;

public class MsgCenterItemHolder extends BaseNewHolder<MsgCenterItemBean, MsgCenterItemBinding> {

    public MsgCenterItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBound() {
        // INVISIBLE keeps the mark's space once read, so the row's text does not shift as messages
        // are read.
        binding.markIcon.setVisibility(data.isRead ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBindData(MsgCenterItemBean bean) {
        // Null and empty both take the local icon, so the loader never gets a blank model.
        if (TextUtils.isEmpty(data.icon)) {
            binding.icon.setImageResource(R.drawable.icon_official);
        } else {
            new ImageLoader.ImageRequestBuilder()
                    .context(ViewUtils.unwrapContext(getContext()))
                    .model(data.icon)
                    .placeholder(R.drawable.icon_official)
                    .roundedCorners(Dimens.dp10)
                    .imageView(binding.icon)
                    .load();
        }
        binding.titleText.setText(bean.pushTitle);
        binding.contentText.setText(bean.content);
        binding.timeText.setText(TimeFormatter.formatRelativeTime(bean.time));
    }
}

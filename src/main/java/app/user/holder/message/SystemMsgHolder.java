/*
 * Binds a system message row: icon, title, relative time, content and an unread dot. A null or
 * empty icon uses the bundled official drawable. Any other value loads remotely with Dimens.dp10
 * rounded corners and the official drawable as placeholder. onBound sets the dot from isRead after
 * the base call.
 */
package app.user.holder.message;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.SystemMsgItemHolder;
import app.util.Dimens;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ViewUtils;

public class SystemMsgHolder extends BaseNewHolder<SystemMsgBean, SystemMsgItemHolder> {

    public SystemMsgHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBound() {
        super.onBound();
        // GONE removes the marker and its space once the message is read.
        binding.isRead.setVisibility(data.isRead ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindData(SystemMsgBean systemMsgBean) {
        super.onBindData(systemMsgBean);

        // TextUtils.isEmpty treats null and "" alike, so both keep the local icon and skip the
        // loader.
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

        // Title and content come from the bean's getters, not its fields.
        binding.name.setText(systemMsgBean.getTitle());
        binding.time.setText(TimeFormatter.formatRelativeTime(systemMsgBean.time));
        binding.content.setText(systemMsgBean.getContent());
    }
}

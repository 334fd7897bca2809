/*
 * Binds a praise-record row: the praising user's avatar and nickname, relative time, content and
 * an unread dot. onBindData fills the content from the user returned by getUser. onBound sets the
 * dot's visibility from isRead.
 */
package app.user.holder.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.PraiseRecordItemBinder;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ViewUtils;

public class UserPraiseHolder extends BaseNewHolder<UserPraiseRecItemBean, PraiseRecordItemBinder> {

    public UserPraiseHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBound() {
        super.onBound();
        // Unread rows show the marker; GONE drops its space once read.
        binding.isReadView.setVisibility(data.isRead ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindData(UserPraiseRecItemBean bean) {
        super.onBindData(bean);
        UserInfoBean userInfoBean = data.getUser();
        // Unlike the comment-reply row, there is no official-account branch: the head icon always
        // loads with a circle crop and the default avatar as placeholder.
        new ImageLoader.ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(userInfoBean.headIcon)
                .imageView(binding.iconView)
                .placeholder(R.drawable.icon_user_avatar)
                .circleCrop()
                .load();
        binding.nameView.setText(userInfoBean.nickName);
        binding.timeView.setText(TimeFormatter.formatRelativeTime(bean.time));
        binding.contentView.setText(data.getContent());
    }
}

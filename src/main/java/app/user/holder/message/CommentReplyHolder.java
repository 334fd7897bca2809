/*
 * Binds one comment-reply message row: avatar, name, relative time, reply text and an unread dot.
 * onBindData fills the content. It uses a fixed official icon and name, or the sender's avatar and
 * nickname, depending on the user id. onBound sets the dot's visibility from isRead. Both read the
 * inherited data field.
 */
package app.user.holder.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.CommentReplyItemHolder;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ViewUtils;

public class CommentReplyHolder extends BaseNewHolder<MsgCommentReplyItemBean, CommentReplyItemHolder> {

    public CommentReplyHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBound() {
        super.onBound();
        // Unread rows show the marker. GONE rather than INVISIBLE lets the layout take back its
        // space once the message is read.
        binding.isRead.setVisibility(data.isRead ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindData(MsgCommentReplyItemBean bean) {
        super.onBindData(bean);
        UserInfoBean userInfoBean = data.getUser();
        // "-1" marks a message from the official account
        if ("-1".equals(userInfoBean.userId)) {
            binding.icon.setImageResource(R.drawable.icon_official);
            binding.name.setText(R.string.playmods_text_feedback_official);
        } else {
            // Sets the default avatar at once so a reused row does not keep showing the previous
            // user's picture while the new one loads.
            binding.icon.setImageResource(R.drawable.icon_user_avatar);
            // Loads the sender's head icon cropped to a circle, with the default avatar as
            // placeholder.
            new ImageLoader.ImageRequestBuilder()
                    .context(ViewUtils.unwrapContext(getContext()))
                    .model(userInfoBean.headIcon)
                    .imageView(binding.icon)
                    .placeholder(R.drawable.icon_user_avatar)
                    .circleCrop()
                    .load();
            binding.name.setText(userInfoBean.nickName);
        }
        // Time comes from the bean argument, while name and content come from the inherited data
        // field.
        binding.time.setText(TimeFormatter.formatRelativeTime(bean.time));
        binding.content.setText(data.getContent());
    }
}

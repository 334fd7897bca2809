/*
 * Binds a compact comment row. The constructor points the view fields inherited from ReplyHolder
 * at this layout's content, time, translation and picture views, and bind fills them from the
 * item's CommentBean after the superclass has bound it.
 */
package app.ui.comment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.comment.CommentBean;

import app.util.TimeFormatter;

import app.comment.reply.ReplyHolder;

import app.ui.holder.OfficialCommentItemHolder;

public class CommentSimpleHolder extends ReplyHolder<OfficialCommentItemHolder> {

    public CommentSimpleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        contentView = binding.contentText;
        dateText = binding.timeText;
        translateBinding = binding.translateHolder;
        expandView = binding.translateLayout;
        bindPictureViews(binding.pictureHolder);
    }

    @Override
    public void bind(CommentItemBean commentItemBean, int position) {
        super.bind(commentItemBean, position);
        CommentBean commentBean = commentItemBean.getComment();
        contentView.setCommentBean(commentBean);
        // Shows the creation time as relative text rather than as a full date.
        dateText.setText(TimeFormatter.formatRelativeTime(commentBean.createTime));
        updatePictureViews(commentBean);
    }
}

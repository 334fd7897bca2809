/*
 * List view for comment reply messages that also receives message callbacks.
 */
package f1.u.e.f.view.message;

import app.msg.listener.MessageCallback;
import app.list.ListPresenterView;

import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

public interface CommentReplyView extends ListPresenterView<MsgCommentReplyItemBean>, MessageCallback {
}

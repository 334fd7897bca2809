package app.usercenter.message;

import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import app.ui.page.ListPresenter;
import f1.u.e.f.request.message.CommentMessageRequest;
import f1.u.e.f.view.message.CommentReplyView;

/**
 * The replies to the user's comments, page by page.
 */
public class CommentReplyMsgPresenter extends ListPresenter<CommentReplyView, MsgCommentReplyItemBean> {

    @Override
    public void loadPage(int page) {
        CommentMessageRequest request = new CommentMessageRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }
}

/*
 * Sends a reply to a comment, with optional images. submitReply shows a loading dialog. With no
 * images it calls sendReply directly; otherwise it passes the images to uploadImages with an
 * argument array that onArgs later unpacks into sendReply. sendReply posts to replyUrl. On success
 * it builds a local reply item from the response and the cached user, broadcasts it as an update
 * of the stored comment, and asks the view to refresh. The loading dialog is closed in onFinish,
 * or at once when the comment is null.
 */
package app.comment2;

import android.os.Bundle;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.comment.CommentBean;

import app.game.cache.CommentReplaceBroadcaster;
import app.game.comment.CommentUpdateRequest;
import app.network.JsonParser;
import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import game.comment.CommentEditView;
import user.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复 Presenter
 */
public class CommentReplyPresenter extends BasePresenter<CommentEditView> {

    /**
     * Set in initData and used as the request path by sendReply, so initData must run before any
     * reply is sent.
     */
    public String replyUrl;

    public CommentItemBean comment;

    public boolean isGame;

    @Override
    public void onArgs(int taskId, Object... params) {
        // The casts rely on the order of the array built in submitReply: comment, content, then
        // the url list.
        sendReply((CommentItemBean) params[0], (String) params[1], (List<String>) params[2]);
    }

    @Override
    public void initData() {
        super.initData();
        replyUrl = "v1.8/game/comment/reply";
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        isGame = arguments.getBoolean("is_game");
    }

    public void submitReply(CommentItemBean comment, String content, List<String> images) {
        showLoading(R.string.playmods_dlg_loading_comment);

        List<String> urls = new ArrayList<>();

        if(images.isEmpty()) {
            sendReply(comment, content, urls);
        } else {
            // The same urls list is passed both as the collector and inside the argument array, so
            // whatever uploadImages adds to it is what onArgs sends.
            uploadImages(images, urls, new Object[]{comment, content, urls});
        }
    }

    public void sendReply(CommentItemBean comment, String content, List<String> imgList) {
        // A null comment sends nothing; only the loading dialog shown by submitReply is closed.
        if (comment == null) {
            DialogManager.getInstance().dismissAll(activity);
            return;
        }
        CommentUpdateRequest request = new CommentUpdateRequest();
        request.setPath(replyUrl);
        request.setCommentId(String.valueOf(comment.getComment().id));
        request.setContent(content);
        // The image urls go out as one JSON string; with no images this is the JSON form of an
        // empty list.
        request.setImgs(JsonParser.getInstance().toJson(imgList, String.class));
        sendRequest(request, new CallbackDispatcher<CommentBean>() {
            @Override
            public void onFailure(EntityResponseBean<CommentBean> responseData) {
                super.onFailure(responseData);
                ToastUtils.getInstance().showLongToast(responseData.msg);
            }

            @Override
            public void onFinish(EntityResponseBean<CommentBean> responseData) {
                super.onFinish(responseData);
                DialogManager.getInstance().dismissAll(activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentBean> responseData) {
                super.onSuccess(responseData);
                CommentItemBean itemBean = new CommentItemBean();
                itemBean.setComment(responseData.data);
                itemBean.setCommentUser(UserCache.getInstance().getUserInfo());
                // The replied-to user comes from the comment parameter, but the broadcast below
                // uses the comment field, so setComment must have been called before a reply
                // succeeds.
                itemBean.setBeRepliedUser(comment.getCommentUser());
                CommentReplaceBroadcaster.getInstance().onCommentUpdated(CommentReplyPresenter.this.comment.getComment().id, CommentReplyPresenter.this.comment, itemBean);
                ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_reply_success);
                view.refreshComments();
            }
        });
    }

    public void setComment(CommentItemBean bean) {
        comment = bean;
    }
}

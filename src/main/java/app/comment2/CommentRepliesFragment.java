/*
 * Loads the replies to one comment as a paged list. A refresh first fetches the parent comment,
 * translates it for the current language and gives it to the view with replyFlag. Only then does
 * it request reply page 1. Later pages come through loadPage, and each page passes through
 * TranslateCache before the list base class receives it. restoreState fills commentId and both
 * flags from the arguments bundle, so it has to run before any request.
 */
package app.comment2;

import android.os.Bundle;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.comment.TranslateCache;
import app.game.comment.CommentDetailRequest;
import app.game.comment.CommentTargetRequest;
import app.analytics.LanguageManager;
import app.ui.page.ListPresenter;
import callback.CallbackDispatcher;
import game.comment.CommentView;

/**
 * 用户回复列表Presenter
 */
public class CommentRepliesFragment extends ListPresenter<CommentView, CommentItemBean> {

    /**
     * 评论Id
     */
    private String commentId;

    /**
     * Read from the "flag" argument; it is only handed back to the view with the parent comment
     * and through isReplyFlag.
     */
    private boolean replyFlag;

    /**
     * 是否为游戏
     */
    private boolean gameFlag;

    @Override
    public void loadPage(int nextPage) {
        CommentTargetRequest request = new CommentTargetRequest();
        request.setPath("game/comment/replyList");
        request.setCommentId(String.valueOf(commentId));
        request.withPage(nextPage);
        sendRequest(request, pageCallback);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        commentId = arguments.getString("_id");
        replyFlag = arguments.getBoolean("flag");
        gameFlag = arguments.getBoolean("is_game");
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> responseData, boolean isRefresh) {
        // Runs on the raw list before super.onDataLoaded, so the base class gets the beans after
        // translation has been applied to them.
        TranslateCache.getInstance().translateComments(responseData.data.list);
        super.onDataLoaded(responseData, isRefresh);
    }

    public boolean isGame() {
        return gameFlag;
    }

    public boolean isReplyFlag() {
        return replyFlag;
    }

    @Override
    public void onRefresh() {
        CommentDetailRequest request = new CommentDetailRequest();
        request.setPath("game/comment/getComment");
        request.setCommentId(String.valueOf(commentId));
        sendRequest(request, new CallbackDispatcher<CommentItemBean>() {
            @Override
            public void onFailure(EntityResponseBean<CommentItemBean> responseData) {
                super.onFailure(responseData);
                // On failure the reply list is not requested at all; only the message from the
                // response is reported through fail.
                fail(responseData.msg);
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentItemBean> responseData) {
                super.onSuccess(responseData);
                String language = LanguageManager.getInstance().getCurrentLanguageCode();
                TranslateCache.getInstance().translateComment(language, responseData.data);

                view.onCommentLiked(responseData.data, replyFlag);
                // Page 1 of replies is requested only after the parent comment has arrived and
                // been shown, so the header and the list stay in step.
                loadPage(1);
            }
        });
    }
}

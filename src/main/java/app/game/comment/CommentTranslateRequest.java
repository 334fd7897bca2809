/*
 * Asks for a translation of one comment as a TranslateBean. setCommentId returns this, so the call
 * can be chained inline.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.TranslateBean;

import request.ObjectRequest;

public class CommentTranslateRequest extends ObjectRequest<TranslateBean> {

    @Override
    public String getPath() {
        return "v1.8/game/comment/translate";
    }

    public CommentTranslateRequest setCommentId(String commentId) {
        params.commentId = commentId;
        return this;
    }
}

/*
 * Edits an existing comment. The comment id, the new content and the image string are copied into
 * the params, and the result is a CommentBean.
 */
package app.game.comment;

import com.dalbera.lib.bean.comment.CommentBean;

import request.ObjectRequest;

public class CommentUpdateRequest extends ObjectRequest<CommentBean> {

    public CommentUpdateRequest(){
    }


    public void setCommentId(String commentId) {
        params.commentId = commentId;
    }

    public void setContent(String content) {
        params.content = content;
    }

    public void setImgs(String imgs){
        params.imgs=imgs;
    }

}

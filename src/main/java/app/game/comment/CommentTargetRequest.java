/*
 * Pages through CommentItemBean entries for the comment whose id is stored in the request params.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import request.PagedRequest;

public class CommentTargetRequest extends PagedRequest<CommentItemBean> {
    
    
    public CommentTargetRequest() {
    
    }
    
    
    public void setCommentId(String commentId) {
        params.commentId = commentId;
    }
}

/*
 * Fetches a single comment as a CommentItemBean, picked out by the comment id that setCommentId
 * places in the request params.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import request.ObjectRequest;

public class CommentDetailRequest extends ObjectRequest<CommentItemBean> {
    
    public CommentDetailRequest(){
    
    }
    
    
    @Override
    public String getPath() {
        return mPath;
    }
    
    public void setCommentId(String commentId) {
        params.commentId = commentId;
    }
}

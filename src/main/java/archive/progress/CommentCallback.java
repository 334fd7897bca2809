/*
 * Lets a listener decide whether a comment is allowed, and tells it when a comment is added.
 */
package archive.progress;

import com.dalbera.lib.bean.comment.CommentBean;

public interface CommentCallback {
    boolean isCommentAllowed(CommentBean bean);

    void onCommentAdded(CommentBean bean);
}

/*
 * Callback given a list position plus the comment beans before and after an edit.
 */
package app.callback.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

public interface CommentEditListener {
    void onCommentUpdated(int position, CommentItemBean oldComment, CommentItemBean newComment);
}

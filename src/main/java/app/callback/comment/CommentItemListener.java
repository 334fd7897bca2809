/*
 * Callback with one method receiving the comment item bean that was clicked.
 */
package app.callback.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

public interface CommentItemListener {
    void onCommentClick(CommentItemBean commentItem);
}

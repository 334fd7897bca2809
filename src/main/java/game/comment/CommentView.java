/*
 * List view of comment items that also handles comment edits and is told each time a like changes.
 */
package game.comment;

import app.callback.comment.CommentEditListener;
import app.list.ListPresenterView;

import com.dalbera.android.bean.game.comment.CommentItemBean;

public interface CommentView extends ListPresenterView<CommentItemBean>, CommentEditListener {
    void onCommentLiked(CommentItemBean item, boolean isLike);
}

/*
 * List view of comment items that also handles item callbacks and receives a separate star summary
 * bean.
 */
package game.detail;

import app.callback.comment.CommentItemListener;
import app.list.ListPresenterView;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.CommentStarBean;

public interface CommentStarView extends ListPresenterView<CommentItemBean>, CommentItemListener {
    void showCommentStar(CommentStarBean starBean);
}

package app.game.comment.fragment;

import app.comment.reply2.CommentBaseFragment;
import app.comment2.CommentReplyPresenter;

import java.util.List;

/**
 * The reply panel of a comment's page: sends the typed reply, with its pictures, to the comment the
 * presenter holds.
 */
public class CommentReplyFragment extends CommentBaseFragment<CommentReplyPresenter> {

    @Override
    public void submitReply(String comment, List<String> images) {
        presenter.submitReply(presenter.comment, comment, images);
    }

    @Override
    public String getPageName() {
        return "CommentReplyFragment";
    }
}

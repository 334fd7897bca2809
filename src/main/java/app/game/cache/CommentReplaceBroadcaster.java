/*
 * Acts as one app-wide comment-edit listener: each onCommentUpdated call is passed, with its
 * position, old comment and new comment unchanged, to ListenerRegistry.forEachNonNull, whose
 * visitor repeats it on a listener from the inherited listeners collection. getInstance builds the
 * single instance lazily under a class lock.
 */
package app.game.cache;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import app.callback.comment.CommentEditListener;
import app.listener.registry.ListenerRegistry;

public class CommentReplaceBroadcaster extends ListenerRegistry<CommentEditListener> implements CommentEditListener {
  private static volatile CommentReplaceBroadcaster instance = null;

  private CommentReplaceBroadcaster() {}

  public static CommentReplaceBroadcaster getInstance() {
    if (instance == null) {
      synchronized (CommentReplaceBroadcaster.class) {
        if (instance == null) {
          instance = new CommentReplaceBroadcaster();
        }
      }
    }
    return instance;
  }

  @Override
  public void onCommentUpdated(final int position, final CommentItemBean oldComment, final CommentItemBean newComment) {
    // The parameters are final so the anonymous visitor can capture them.
    ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<CommentEditListener>() {
      @Override
      public void visit(CommentEditListener listener) {
        listener.onCommentUpdated(position, oldComment, newComment);
      }
    });
  }
}

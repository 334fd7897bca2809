/*
 * Acts as one app-wide comment-click listener: each onCommentClick is handed to
 * ListenerRegistry.forEachNonNull with a visitor that repeats the call on a listener from the
 * inherited listeners collection.
 */
package app.game.cache;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import app.callback.comment.CommentItemListener;
import app.listener.registry.ListenerRegistry;

/**
 * Forwards comment callbacks to all registered listeners.
 *
 * Singleton.
 */
public class CommentBroadcaster extends ListenerRegistry<CommentItemListener> implements CommentItemListener {
  private static volatile CommentBroadcaster instance = null;

  private CommentBroadcaster() {}

  public static CommentBroadcaster getInstance() {
    // Double-checked locking: the outer check skips the lock once the instance exists, the inner
    // one stops two racing threads from each building one, and the volatile field publishes the
    // finished object.
    if (instance == null) {
      synchronized (CommentBroadcaster.class) {
        if (instance == null) {
          instance = new CommentBroadcaster();
        }
      }
    }
    return instance;
  }

  @Override
  public void onCommentClick(final CommentItemBean comment) {
    ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<CommentItemListener>() {
      @Override
      public void visit(CommentItemListener listener) {
        listener.onCommentClick(comment);
      }
    });
  }
}

/*
 * Acts as one app-wide text-submit listener: each onTextSubmit string goes to
 * ListenerRegistry.forEachNonNull, whose visitor calls onTextSubmit with the same text on a
 * listener from the inherited listeners collection. The single instance is created lazily with
 * double-checked locking.
 */
package app.game.cache;

import app.callback.game.TextSubmitListener;
import app.listener.registry.ListenerRegistry;

/**
 * Forwards text events to all registered listeners.
 *
 * Singleton.
 */
public class DeletedCommentBroadcaster extends ListenerRegistry<TextSubmitListener> implements TextSubmitListener {
  private static volatile DeletedCommentBroadcaster instance = null;

  private DeletedCommentBroadcaster() {}

  public static DeletedCommentBroadcaster getInstance() {
    if (instance == null) {
      synchronized (DeletedCommentBroadcaster.class) {
        if (instance == null) {
          instance = new DeletedCommentBroadcaster();
        }
      }
    }
    return instance;
  }

  @Override
  public void onTextSubmit(final String text) {
    ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<TextSubmitListener>() {
      @Override
      public void visit(TextSubmitListener listener) {
        listener.onTextSubmit(text);
      }
    });
  }
}

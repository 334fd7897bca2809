package app.game.cache;

import app.callback.game.TextSubmitListener;
import app.callback4.CollectionUtils;
import app.callback4.ItemCallback;
import app.listener.ListenerHolder;

/**
 * Forwards text events to all registered listeners.
 *
 * Singleton.
 */
public class DeletedCommentBroadcaster extends ListenerHolder<TextSubmitListener> implements TextSubmitListener {
  /**
   * Volatile keeps the double-checked lock in getInstance from exposing an unfinished instance.
   */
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
    // The submitted text reaches every registered listener; no listeners means a no-op.
    CollectionUtils.forEachItem(listeners, new ItemCallback<TextSubmitListener>() {
      @Override
      public void accept(TextSubmitListener listener) {
        listener.onTextSubmit(text);
      }
    });
  }
}

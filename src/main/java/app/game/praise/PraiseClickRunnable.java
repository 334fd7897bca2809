package app.game.praise;

/**
 * Sends the praise request for a click, unless the item is already praised
 * and cancelling is not allowed.
 */
public class PraiseClickRunnable implements Runnable {
  public final PraiseClickListener listener;

  public PraiseClickRunnable(PraiseClickListener clickListener) {
    this.listener = clickListener;
  }

  @Override
  public void run() {
    // Stops when already liked and cancelling is not allowed, so the like cannot be undone.
    if (PraiseHelper.loadPraisedOf(listener.helper, listener.id) && !listener
        .allowCancel) {
      return;
    }
    PraiseHelper helper = listener.helper;
    String id = listener.id;
    // The stored state decides whether a like or a cancel request is sent.
    helper.sendPraise(id, PraiseHelper.loadPraisedOf(helper, id));
  }
}

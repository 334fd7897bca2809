package app.misc;

/**
 * Runs on the main thread after the last page and passes the updatable games to the caller through
 * onFailure.
 */
public class NotifySuccessRunnable implements Runnable {
    public final PagedGameCallback pagedCallback;

    public NotifySuccessRunnable(PagedGameCallback pagedCallback) {
        this.pagedCallback = pagedCallback;
    }

    public void run() {
        if (this.pagedCallback.responseCallback != null) {
            this.pagedCallback.responseCallback.onFailure(this.pagedCallback.manager.collectUpdatableGames());
        }

    }
}

package app.misc;

/**
 * Runs on the main thread after the last page and passes the updatable games to the caller through
 * onSuccess.
 */
public class NotifySuccessRunnable implements Runnable {
    public final PagedGameCallback pagedCallback;

    public NotifySuccessRunnable(PagedGameCallback pagedCallback) {
        this.pagedCallback = pagedCallback;
    }

    public void run() {
        if (this.pagedCallback.responseCallback != null) {
            this.pagedCallback.responseCallback.onSuccess(this.pagedCallback.manager.collectUpdatableGames());
        }

    }
}

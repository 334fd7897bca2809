/*
 * Resumes the presenter's walk after a close: it queues that runnable's holder for retry and
 * continues at index + 1 with the same list and size.
 */
package ad.banner;

public class NextAdRunnable implements Runnable {
    public final LoadCallback loadCallback;
    
    public NextAdRunnable(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
    
    @Override
    public void run() {
        BannerAdPresenter.enqueueAndLoad(loadCallback.showRunnable.presenter, loadCallback.showRunnable.holder, this.loadCallback.showRunnable.list, loadCallback.showRunnable.index + 1, loadCallback.showRunnable.size);
    }
}

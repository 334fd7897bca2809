package app.misc;

import com.dalbera.lib.bean.EntityResponseBean;

/**
 * Runs on the main thread and passes an empty response to the caller through onFailure.
 */
public class NotifyFailureRunnable implements Runnable {
    public final PagedGameCallback pagedCallback;

    public NotifyFailureRunnable(PagedGameCallback pagedCallback) {
        this.pagedCallback = pagedCallback;
    }

    public void run() {
        if (this.pagedCallback.responseCallback != null) {
            this.pagedCallback.responseCallback.onFailure(new EntityResponseBean.Builder().build());
        }
    }
}
